/*
 * Draws the navigation drawer's body: a spaced title heading followed by three tiles, each marked
 * selected when the route given at construction matches its own. A tap on a tile navigates to that
 * tile's route and then closes the drawer through a coroutine on the supplied scope, because
 * DrawerState.close is a suspending call that cannot run directly in a click handler.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable lambda type that takes a ColumnScope, so an instance fits a drawer
 * content slot.
 * currentRoute is fixed, so the highlighted tile changes only with a new instance.
 */
class MainPageDrawerContent(
    private val currentRoute: String?,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "AldaysRP",
            color = TextColor,
            fontSize = 24.sp,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // A tile is highlighted only when currentRoute equals its literal route string exactly, so
        // a null currentRoute leaves every tile unselected.
        DrawerTileItem("Home", currentRoute == "home") {
            // launchSingleTop stops a repeated tap on the current route from stacking a second
            // copy of that destination.
            navController.navigate("home") { launchSingleTop = true }
            // Navigation is requested first, and the close animation then runs in the background
            // without holding up the click.
            scope.launch { drawerState.close() }
        }
        DrawerTileItem("APV", currentRoute == "apv") {
            navController.navigate("apv") { launchSingleTop = true }
            scope.launch { drawerState.close() }
        }
        DrawerTileItem("Announcements", currentRoute == "announcements") {
            navController.navigate("announcements") { launchSingleTop = true }
            scope.launch { drawerState.close() }
        }
    }
}
