/*
 * Switches the Scaffold body between a home screen and pages that show only a title. mainPageBody
 * hosts the navigation graph, which starts at "home", and PageScreen draws the centred title for
 * each route that has no screen of its own.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/** The Scaffold's body: one destination for each route that the drawer tiles navigate to. */
@Composable
fun mainPageBody(navController: NavHostController, innerPadding: PaddingValues) {
    // The Scaffold's inner padding goes on the NavHost, so every destination is laid out inside
    // the area the Scaffold leaves free.
    NavHost(
        navController = navController,
        startDestination = "home",
        modifier = Modifier.padding(innerPadding)
    ) {
        composable("home") { HomeScreen() }
        // A navigate call with a route not registered here throws instead of showing a page.
        composable("apv") { PageScreen("APV") }
        composable("announcements") { PageScreen("Announcements") }
    }
}

/**
 * Fills its whole area with DarkBackground and centres the title in TextColor at 34 sp, so such a
 * page shows nothing but its name.
 */
@Composable
fun PageScreen(title: String) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize().background(DarkBackground)
    ) {
        Text(title, color = TextColor, fontSize = 34.sp)
    }
}
