/*
 * Starts MainActivity and checks the role chooser. It appears when no role is stored, and choosing
 * a role writes it to the FendaDexTimer preferences and starts the matching engine or client. A
 * stored role skips the chooser, and changing the role brings it back and clears the role. Czech
 * resources are used on a Czech device. Every activity started is destroyed after each test and
 * the view-model factory is cleared, so the next test gets its own Application.
 */
package com.fendadex.timer

import android.content.Context
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.timer.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The start, choosing and changing the role, the language. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each read goes to the current test's Application.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("FendaDexTimer", 0)

    private val started = ArrayList<ActivityController<MainActivity>>()

    /**
     * Records the controller so the teardown can pause, stop and destroy it.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        // The factory keeps the first test's Application in a static; each test has its own.
        clearViewModelFactory()
    }

    @Test
    fun firstStartShowsTheRoleChooser() {
        start()
        compose.onNodeWithText("What is this device for?").assertExists()
    }

    @Test
    fun choosingDisplayPersistsItAndStartsTheEngine() {
        System.setProperty("timer.server", "https://127.0.0.1:9") // the licence check finds no server
        val activity = start()
        compose.onNodeWithText("Display").performClick()
        compose.waitForIdle()
        // Choosing Display stores the role as "timer".
        assertEquals("timer", prefs.getString("role", null))
        assertEquals(true, activity.viewModel.timer()!!.startedState.value)
        // The Display keeps the screen on.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        compose.onNodeWithText("What is this device for?").assertDoesNotExist()
    }

    @Test
    fun choosingAClientRolePersistsItAndStartsTheClient() {
        // The model is taken before the choice and must then hold the display client.
        val vm = start().viewModel
        compose.onNodeWithText("Extra display – shows the same as the main display").performClick()
        compose.waitForIdle()
        assertEquals("display", prefs.getString("role", null))
        assertNotNull(vm.display())
        assertNull(vm.controller())
        compose.onNodeWithText("What is this device for?").assertDoesNotExist()
    }

    @Test
    fun aRestartRestoresTheRole() {
        // A stored role makes the activity skip the chooser.
        prefs.edit().putString("role", "controller").commit()
        assertEquals(Role.Controller, start().viewModel.currentRole())
        compose.onNodeWithText("What is this device for?").assertDoesNotExist()
    }

    @Test
    fun changingTheRoleReturnsToTheChooser() {
        prefs.edit().putString("role", "controller").commit()
        val vm = start().viewModel
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Change what this device does…").performClick()
        compose.onNodeWithText("Choose again").performClick()
        compose.onNodeWithText("What is this device for?").assertExists()
        // Choosing again clears the role in memory and removes it from preferences.
        assertNull(vm.currentRole())
        assertTrue(!prefs.contains("role"))
    }

    @Test
    @Config(qualifiers = "+cs")
    fun aCzechDeviceShowsTheChooserTheDisplayAndItsSettingsInCzech() {
        System.setProperty("timer.server", "https://127.0.0.1:9")
        start()
        compose.onNodeWithText("K čemu je toto zařízení?").assertExists()
        compose.onNodeWithText("Ovladač").assertExists()
        compose.onNodeWithText("Displej").performClick()
        compose.onRoot().performTouchInput { click() } // the Display's controls
        compose.onNodeWithText("Rychlé odpočítávání (minuty)").assertExists()
        compose.onNodeWithText("Nastavení").performClick()
        compose.onNodeWithText("Žlutá od").assertExists()
    }
}
