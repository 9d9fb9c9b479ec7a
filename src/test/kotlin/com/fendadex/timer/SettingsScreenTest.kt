/*
 * Opens Settings in MainActivity for each role as a person would, using the stored role, a tap and
 * a click, and checks the sections shown and that edits reach the engine. For the controller tests
 * a second TimerViewModel, host, runs the Display on loopback. pairedController starts it, opens
 * the controller's Settings, waits for the port and then pairs, so each step needs the one before.
 * Teardown leaves both roles, destroys the activity and clears the view-model factory.
 */
package com.fendadex.timer

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.timer.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The settings sheet of each role, reached as a person does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var activity: ActivityController<MainActivity>? = null
    /**
     * The Display that controller tests pair with; the activity's own model holds the Controller.
     */
    private val host = TimerViewModel(app)

    @After
    fun stop() {
        host.setRole(null)
        activity?.get()?.viewModel?.setRole(null)
        activity?.pause()?.stop()?.destroy()
        clearViewModelFactory()
    }


    /** MainActivity in [role] ("timer", "controller", "display") with Settings opened. */
    private fun settings(role: String): TimerViewModel {
        clearViewModelFactory() // a class before this one may have left its Application there
        // Points the app's server URL at a loopback port that the tests do not serve.
        System.setProperty("timer.server", "https://127.0.0.1:9")
        // commit stores the role before MainActivity starts and reads it.
        app.getSharedPreferences("FendaDexTimer", 0).edit().putString("role", role).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        if (role == "timer") compose.onRoot().performTouchInput { click() } // the Display shows its controls on a tap
        // Settings is text in some places and an icon with a description in others, so the first
        // match of either is taken.
        compose.onAllNodes(hasText("Settings") or hasContentDescription("Settings")).onFirst().performClick()
        return activity!!.get().viewModel
    }

    /** A Controller paired with a Display host on loopback, its Settings open; the host's engine. */
    private fun pairedController(): TimerEngineHost {
        host.applyRole(Role.Timer)
        val h = host.timer()!!
        val c = settings("controller").controller()!!
        // Pairing needs a bound port; 0 means the server is not up yet.
        while (h.getPort() == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        PairingCallable(c, mutableStateOf(true), mutableStateOf("127.0.0.1:${h.getPort()}"), mutableStateOf(h.pinState.value), mutableStateOf(false), mutableStateOf("")).invoke()
        // An exact match, so longer text that only contains Connected does not count.
        compose.shows("Connected", substring = false)
        return h
    }


    /** Rows below the fold are tapped through their click action. */
    private fun tap(text: String) = compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun aDisplayShowsItsSectionsAndItsEditsReachTheEngine() {
        val t = settings("timer").timer()!!
        listOf("DISPLAY", "CONNECTION", "PIN for controllers", "LICENSE", "Buy a license at shop.example", "THIS DEVICE", "APP", "Help", "Report a problem")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNode(hasSetTextAction() and hasText("License key (LTL1-…)")).assertExists()
        tap("+") // Yellow from: 5:00 → 5:30
        // The second toggleable row on the sheet; the check below expects autoAdvance to be true.
        compose.onAllNodes(isToggleable())[1].performSemanticsAction(SemanticsActions.OnClick) // Start the next item by itself
        compose.onNode(hasSetTextAction() and hasText("Wrap-up text")).performTextReplacement("Finish now")
        tap("Save")
        // Lets the Save reach the engine before its settings are read.
        shadowOf(Looper.getMainLooper()).idle()
        val s = t.timerModel.settings
        // 330 seconds is the 5:30 that one + step gives from 5:00.
        assertEquals(listOf(330, true, "Finish now"), listOf(s.yellowSeconds, s.autoAdvance, s.flashText))
    }

    @Test
    fun aNewPinReplacesTheOldOne() {
        val t = settings("timer").timer()!!
        val old = t.pinState.value
        tap("New PIN…")
        tap("New PIN – disconnect all controllers")
        // A new PIN must differ from the old one and be shown in formatPin's form.
        assertNotEquals(old, t.pinState.value)
        compose.onNodeWithText(formatPin(t.pinState.value as String)).assertExists()
    }

    @Test
    fun aControllerShowsItsSectionsAndSendsSettingsToTheDisplay() {
        val h = pairedController()
        listOf("DISPLAY", "CONNECTION", "Forget this display…", "The controller and extra displays are free. Only the main display needs a license; it is entered there.", "Controller")
            .forEach { compose.onNodeWithText(it).assertExists() }
        tap("+")
        // The controller's + travels over the link, so the host's yellowSeconds is polled until it
        // reads 330.
        compose.waitFor("yellow from 5:30 on the Display") { h.timerModel.settings.yellowSeconds == 330 }
    }

    @Test
    fun aControllerForgetsItsDisplay() {
        pairedController()
        tap("Forget this display…")
        tap("Forget – the PIN will be needed again")
        compose.shows("Not paired with any display yet.")
        // Forgetting also removes the savedDisplay entry from the app's preferences.
        assertFalse(app.getSharedPreferences("FendaDexTimer", 0).contains("savedDisplay"))
    }

    @Test
    fun anExtraDisplayShowsItsSections() {
        settings("display")
        listOf("Not paired with any display yet.", "The controller and extra displays are free. Only the main display needs a license; it is entered there.", "Extra display")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // The Extra display has no timing settings of its own.
        compose.onNodeWithText("Yellow from").assertDoesNotExist()
    }

    @Test
    fun helpOpensATopic() {
        settings("controller")
        tap("Help")
        tap("Connect a controller")
        compose.onNodeWithText("Put both devices on the same Wi-Fi or hotspot.").assertExists()
    }
}
