/*
 * Starts the desktop program: one window titled AldaysRP whose close request exits the
 * application, showing MainPage under Material 3's dark colour scheme.
 */
package com.example.aldaysrp

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.example.aldaysrp.ui.MainPage

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "AldaysRP") {
        MaterialTheme(colorScheme = darkColorScheme()) {
            MainPage()
        }
    }
}
