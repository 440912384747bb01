/*
 * Supplies the main page's top app bar as a composable lambda object, titled with the app name and
 * carrying a menu button that opens the drawer. The drawer is reached through the same DrawerState
 * handed to the drawer content, and because opening suspends, the click launches it on the given
 * scope.
 */
package com.example.aldaysrp.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainPageTopBar(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { Text("AldaysRP") },
            navigationIcon = {
                IconButton(onClick = { scope.launch { drawerState.open() } }) {
                    // The description gives screen readers a label for this button, which shows
                    // only an icon.
                    Icon(Icons.Default.Menu, contentDescription = "Menu")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkBackground)
        )
    }
}
