/*
 * Runs MainActivity as a Display, with the "timer" role in the preferences, and takes its host
 * from the activity's own view model. Through that host the tests drive the engine and check the
 * face, the controls a tap brings up, the locked trial and the PIN line. `display` has to run
 * first in each test: it clears the view model factory, stores the role, writes the trial and
 * builds the activity. Every activity it builds is kept in `started`, so the teardown can destroy
 * each one.
 */
package com.fendadex.timer

import android.content.Context
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import app.timer.SimpleCommand
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.timer.EditProgram
import app.timer.LicenseStorage
import app.timer.TimerEngineHost
import app.timer.TimerItem
import app.timer.TimerPhase
import app.timer.Trial
import app.timer.formatPin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

/** The Display's face, its tap controls, their six seconds, the ended trial, the PIN line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class DisplayScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every call returns the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val started = ArrayList<ActivityController<MainActivity>>()

    /** Starts MainActivity as a Display whose trial began that many days ago. */
    private fun display(daysAgo: Int = 0): TimerEngineHost {
        clearViewModelFactory() // a class before this one may have left its Application there
        System.setProperty("timer.server", "https://127.0.0.1:9")
        val prefs = app.getSharedPreferences("FendaDexTimer", 0)
        // commit, so the role is stored before the activity built a few lines below reads it.
        prefs.edit().putString("role", "timer").commit()
        val first = System.currentTimeMillis() - daysAgo * 86_400_000L
        LicenseStorage(prefs, File(app.filesDir, ".timer-state")).writeTrial(Trial(first, System.currentTimeMillis()))
        // The host comes from the activity's view model, so commands sent to it show on this
        // screen.
        val t = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().viewModel.timer()!!
        compose.waitForIdle()
        return t
    }

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        clearViewModelFactory()
    }


    /**
     * click() with no position taps the middle of the root, which brings up the controls.
     */
    private fun tap() { compose.onRoot().performTouchInput { click() }; compose.waitForIdle() }

    private fun press(label: String) { compose.onNodeWithText(label).performClick(); compose.waitForIdle() }

    @Test
    fun theFaceShowsTheItemAndItsTime() {
        val t = display()
        t.handleCommand(EditProgram(0, listOf(TimerItem(90, "a", "Opening talk"))))
        // 90 s is shown as 1:30.
        compose.onNodeWithText("Next: Opening talk · 1:30").assertExists() // idle: the clock and what comes next
        t.handleCommand(SimpleCommand.Start)
        // Runs the work the start queued on the main looper, so the face switches to the running
        // item.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("OPENING TALK").assertExists() // the running item, in capitals
        // A second may pass before the check, so either 1:30 or 1:29 is accepted.
        compose.onAllNodes(hasText("1:30") or hasText("1:29")).onFirst().assertExists()
    }

    @Test
    fun aTapShowsControlsThatDriveTheEngineAndHideAfterSixSeconds() {
        val t = display()
        tap()
        press("10")
        // The "10" button sets 10 minutes, 600_000 ms.
        assertEquals(600_000L, t.getTimerState().state.remainingMs)
        press("+1 min")
        assertEquals(660_000L, t.getTimerState().state.remainingMs)
        press("−1 min")
        assertEquals(600_000L, t.getTimerState().state.remainingMs)
        press("START")
        assertEquals(TimerPhase.RUNNING, t.getTimerState().state.phase)
        press("PAUSE")
        assertEquals(TimerPhase.PAUSED, t.getTimerState().state.phase)
        compose.onNodeWithText("Next").performTouchInput { down(center) } // Next on a started countdown is held
        compose.mainClock.advanceTimeBy(800)
        compose.onNodeWithText("Next").performTouchInput { up() }
        compose.waitForIdle()
        // Holding Next on the paused countdown leaves the engine idle.
        assertEquals(TimerPhase.IDLE, t.getTimerState().state.phase)
        Thread.sleep(6_100) // the deadline is on the wall clock
        // The sleep is just past six seconds, and advancing the compose clock lets the screen
        // redraw without the controls.
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("START").assertDoesNotExist()
    }

    @Test
    fun anEndedTrialOffersTheLicenceAndDisablesStart() {
        display(15)
        tap()
        compose.onNodeWithText("Buy the license").assertHasClickAction()
        compose.onNodeWithText("START").assertHasNoClickAction()
    }

    @Test
    fun thePinLineShowsThePinAndPort() {
        val t = display()
        tap()
        compose.onAllNodesWithText("Controller: PIN " + formatPin(t.pinState.value as String)).assertCountEquals(2) // banner and controls
        val port = t.getPort().let { if (it == 9020) "" else ":$it" } // the default port is not shown
        // The first local address, followed by the port unless it is the default.
        compose.onNodeWithText(TimerEngineHost.getLocalAddresses().first() as String + port).assertExists()
    }
}
