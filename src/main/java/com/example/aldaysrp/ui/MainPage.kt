/*
 * Builds the app's main screen: a modal navigation drawer around a scaffold, plus a reusable
 * drawer tile and a home screen. MainPage creates the navigation controller, drawer state and
 * coroutine scope once. It hands them to the drawer content, top bar and body helpers, so those
 * work on the same drawer and back stack. The shared dark colours keep drawer, scaffold and home
 * screen visually consistent.
 */
package com.example.aldaysrp.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * DarkBackground and TextColor are public, while the two tile shades stay private to
 * DrawerTileItem.
 */
val DarkBackground = Color(0xFF1E1E1E)
private val DrawerTile = Color(0xFF2C3E50)
private val SelectedTile = Color(0xFF3E5870)
val TextColor = Color.White

@Composable
fun MainPage() {
    val navController = rememberNavController()
    // The drawer starts closed, and the top bar and drawer content receive this same state so they
    // can open or close it.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // This is null while no back stack entry has a route. Reading it as state makes MainPage
    // recompose on every navigation, so the drawer gets the new route.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet(
                drawerContainerColor = DarkBackground
            ) {
                // MainPageDrawerContent returns a function, invoked here with the sheet's
                // ColumnScope as receiver so its items stack in the sheet's column.
                MainPageDrawerContent(currentRoute, navController, scope, drawerState)(this)
            }
        }
    ) {
        // MainPageTopBar's result is likewise invoked immediately. The scaffold's innerPadding
        // goes to the body so it can sit below the top bar.
        Scaffold(
            topBar = {
                MainPageTopBar(scope, drawerState)()
            },
            containerColor = DarkBackground
        ) { innerPadding ->
            mainPageBody(navController, innerPadding)
        }
    }
}

@Composable
fun DrawerTileItem(title: String, selected: Boolean, onClick: () -> Unit) {
    // When selected flips, the colour animates between the two tile shades instead of switching at
    // once.
    val bg by animateColorAsState(
        targetValue = if (selected) SelectedTile else DrawerTile,
        label = ""
    )

    // Because clickable follows padding in the chain, the 16 dp side and 6 dp vertical margins
    // don't react to taps.
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = bg
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onClick() }
    ) {
        Box(
            modifier = Modifier.padding(vertical = 14.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = title,
                color = TextColor,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

@Composable
fun HomeScreen() {
    // The box fills the screen and paints the dark background itself, since HomeScreen sits
    // outside the scaffold's colour.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize().background(DarkBackground)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Welkom bij", color = TextColor, fontSize = 22.sp)
            Spacer(Modifier.height(8.dp))
            Text("AldaysRP", color = TextColor, fontSize = 34.sp)
            Spacer(Modifier.height(16.dp))
            Text("Gebruik het menu linksboven om te navigeren.", color = Color.LightGray, fontSize = 16.sp)
        }
    }
}
