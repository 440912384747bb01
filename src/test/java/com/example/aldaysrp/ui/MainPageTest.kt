/*
 * Checks MainPage's drawer navigation through the rendered UI: the home page and menu button at
 * start, the drawer opening, each tile showing its page, closing the drawer and moving the
 * highlight, and a repeated tap not stacking duplicate entries. Every test goes through runTest,
 * which composes the content on Swing's event thread under a resumed lifecycle owner and then runs
 * the assertions. Tiles are found by their label plus a click action, pages by text without one,
 * and the highlight is read from a captured pixel.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import javax.swing.SwingUtilities
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class MainPageTest {
    /**
     * Tile labels in drawer order; each one also keys pageTexts.
     */
    private val tiles = listOf("Home", "APV", "Announcements")
    /**
     * Text that each page shows, matched whole by hasText; the APV and Announcements pages show
     * their titles, as PageScreen draws them.
     */
    private val pageTexts = mapOf("Home" to "Welkom bij", "APV" to "APV", "Announcements" to "Announcements")
    /**
     * Colour expected at the sampled pixel of the tile for the current route; any other colour
     * there counts as not highlighted.
     */
    private val selectedTileColor = Color(0xFF3E5870)

    /** Runs on Swing's event thread with a resumed lifecycle owner, as the program's window does. */
    private fun runTest(content: @Composable () -> Unit, block: ComposeUiTest.() -> Unit) {
        // invokeAndWait blocks the test thread until the whole test body has run on the event
        // thread, so a failure there reaches JUnit wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait {
            val owner = object : LifecycleOwner {
                override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            }
            runComposeUiTest {
                // The owner is provided to the content so any LocalLifecycleOwner read inside it
                // finds a resumed lifecycle.
                setContent { CompositionLocalProvider(LocalLifecycleOwner provides owner, content) }
                block()
            }
        }
    }

    private fun runMainPageTest(block: ComposeUiTest.() -> Unit) =
        runTest({ MaterialTheme(colorScheme = darkColorScheme()) { MainPage() } }, block)

    /**
     * Requiring a click action tells a tile apart from page text with the same label, such as APV.
     */
    private fun ComposeUiTest.tile(name: String) = onNode(hasText(name) and hasClickAction())

    private fun ComposeUiTest.highlightedTiles() = tiles.filter { name ->
        val pixels = tile(name).captureToImage().toPixelMap()
        // Samples the pixel at the horizontal centre, two pixels from the top, and requires an
        // exact match with selectedTileColor.
        pixels[pixels.width / 2, 2] == selectedTileColor
    }

    private fun ComposeUiTest.assertShowsPage(name: String) {
        // Each other page's text must be absent, not just hidden, which also checks that the
        // previous destination has left the composition.
        onNode(hasText(pageTexts.getValue(name)) and !hasClickAction()).assertIsDisplayed()
        (tiles - name).forEach { onNode(hasText(pageTexts.getValue(it)) and !hasClickAction()).assertDoesNotExist() }
    }

    @Test
    fun opensOnHomePageWithMenuButton() = runMainPageTest {
        assertShowsPage("Home")
        onNodeWithContentDescription("Menu").assertIsDisplayed().assertHasClickAction()
    }

    @Test
    fun menuButtonOpensDrawer() = runMainPageTest {
        // The drawer starts closed, so the Home tile exists but is not on screen.
        tile("Home").assertIsNotDisplayed()
        onNodeWithContentDescription("Menu").performClick()
        // Lets the drawer animation and recomposition settle before visibility is checked.
        waitForIdle()
        tiles.forEach { tile(it).assertIsDisplayed() }
    }

    @Test
    fun tilesShowTheirPagesCloseDrawerAndMoveHighlight() = runMainPageTest {
        // Trace: with Home current, the loop expects only Home highlighted and taps APV; then it
        // expects APV and taps Announcements; then it expects Announcements and taps Home, ending
        // where it began.
        var current = "Home"
        for (name in listOf("APV", "Announcements", "Home")) {
            onNodeWithContentDescription("Menu").performClick()
            waitForIdle()
            assertEquals(listOf(current), highlightedTiles())
            tile(name).performClick()
            waitForIdle()
            assertShowsPage(name)
            // The tapped tile no longer being displayed shows that the drawer closed after the
            // tap.
            tile(name).assertIsNotDisplayed()
            current = name
        }
    }

    @Test
    fun repeatTapOnCurrentTileKeepsOneCopyOnBackStack() {
        // Captured from inside the composition so the assertions can inspect the back stack
        // afterwards.
        lateinit var navController: NavHostController
        runTest({
            navController = rememberNavController()
            val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
            // Starting open makes the tiles clickable without a menu button, which this harness
            // does not have.
            val drawerState = rememberDrawerState(DrawerValue.Open)
            Column {
                // The drawer content's result is invoked with the Column's scope, placing the
                // tiles above the body.
                MainPageDrawerContent(currentRoute, navController, rememberCoroutineScope(), drawerState)(this)
                mainPageBody(navController, PaddingValues())
            }
        }) {
            // APV is tapped twice; a second push would leave one apv entry on top of another.
            repeat(2) {
                tile("APV").performClick()
                waitForIdle()
            }
            // The expected stack is home under a single apv entry, so the entry below apv must be
            // home.
            assertEquals("apv", navController.currentDestination?.route)
            assertEquals("home", navController.previousBackStackEntry?.destination?.route)
        }
    }
}
