/*
 * Runs MainActivity as a Controller and pairs it with a Timer host, built in a second
 * TimerViewModel in the same process and listening on loopback. Each test checks through the
 * host's engine state that what was tapped on screen arrived. `start` must run first: it writes
 * the host's trial, builds the host, stores the controller role, starts the activity and waits for
 * the host's port. Only then can `connect` type the address and PIN. After each test, both view
 * models give up their roles, the activity is destroyed and the view model factory is cleared.
 */
package com.fendadex.timer

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.timer.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.File

/** The Controller's screens through MainActivity against a Display host on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h800dp") // wider, a text field in a dialog never gets idle (robolectric/robolectric#8460)
class ControllerScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Null until `start` builds it, which is why the teardown uses safe calls.
     */
    private var activity: ActivityController<MainActivity>? = null
    private val host = TimerViewModel(app)
    /**
     * Getters, so every read takes the host's current engine state rather than a copy made
     * earlier.
     */
    private val h get() = host.timer()!!
    private val engine get() = h.getTimerState().state

    @After
    fun stop() {
        host.setRole(null)
        activity?.get()?.viewModel?.setRole(null)
        activity?.pause()?.stop()?.destroy()
        clearViewModelFactory()
    }

    /**
     * n chooses among several nodes with the same text, and the wait lets the tap's effects settle
     * before the next step.
     */
    private fun tap(text: String, n: Int = 0) { compose.onAllNodesWithText(text)[n].performClick(); compose.waitForIdle() }
    /**
     * Matches editable nodes that carry the label text, so a field is found by its label, and the
     * nth is chosen when rows repeat a label.
     */
    private fun type(label: String, text: String, n: Int = 0) { compose.onAllNodes(hasText(label) and hasSetTextAction())[n].performTextReplacement(text); compose.waitForIdle() }
    /**
     * Presses, advances the compose clock 800 ms, then releases. This is how the tests reach
     * buttons that act only when held.
     */
    private fun hold(text: String) {
        compose.onNodeWithText(text).performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(800)
        compose.onNodeWithText(text).performTouchInput { up() }
        compose.waitForIdle()
    }

    /** Starts the host (its trial begun that many days ago) and MainActivity as a Controller. */
    private fun start(trialDaysAgo: Int = 0) {
        // Clears any factory left by an earlier test class before the activity creates its view
        // model.
        clearViewModelFactory()
        System.setProperty("timer.server", "https://127.0.0.1:9")
        val prefs = app.getSharedPreferences("FendaDexTimer", 0)
        // Puts the first launch trialDaysAgo days back, so 15 gives a trial that has already
        // ended.
        LicenseStorage(prefs, File(app.filesDir, ".timer-state")).writeTrial(Trial(System.currentTimeMillis() - trialDaysAgo * 86_400_000L, System.currentTimeMillis()))
        host.applyRole(Role.Timer)
        // commit, not apply, so the role is stored before the activity built next reads it.
        prefs.edit().putString("role", "controller").commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.shows("Connect to a display")
        // Port 0 means the host's server is not yet listening, and connect needs the real port.
        compose.waitFor("the host's server") { h.getPort() != 0 }
    }

    /** Pairs by the typed address and the host's PIN, as a person does. */
    private fun connect(pin: String = h.pinState.value as String, address: String = "127.0.0.1:${h.getPort()}") {
        // The defaults are read at call time, so they take the host's current PIN and port. Fewer
        // than two editable fields means the address form is not open, so it is opened first.
        if (compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size < 2) tap("Enter the address by hand")
        type("Address shown on the display", address)
        type("PIN shown on the display", pin)
        tap("Connect")
    }

    @Test
    fun connectsByTypedAddressAfterABadAddressACancelAndAWrongPin() {
        start()
        // Port 99999 is out of range, so the address is refused before any connection is tried.
        connect(address = "1.2.3.4:99999")
        compose.shows("This is not a valid address. It looks like 192.168.1.20.")
        connect(address = "127.0.0.1:1") // nothing answers there: the card stays until cancelled
        compose.shows("Connecting to 127.0.0.1…")
        // Ten seconds on the compose clock are enough for the not-found message.
        compose.mainClock.advanceTimeBy(10_000)
        compose.shows("“127.0.0.1” was not found")
        tap("Choose another display")
        compose.shows("Enter the address by hand")
        // The PIN is always different from the host's: 111111 if the host's is 000000, and 000000
        // otherwise.
        connect(pin = if (h.pinState.value == "000000") "111111" else "000000")
        compose.shows("Wrong PIN. Check the number on the display.")
        assertTrue("the refused link's socket is closed", activity!!.get().viewModel.controller()!!.peerClient.socket.isClosed)
        connect()
        compose.shows("Nothing is running – the display shows the clock")
        // After all the failed tries, only the last connection is listed as a peer.
        assertEquals(1, (h.peersState.value as List<*>).size)
    }

    @Test
    fun theControlsDriveTheHostsEngine() {
        start()
        connect()
        compose.shows("Quick countdown (minutes)")
        // The "10" button is a quick countdown of 10 minutes, 600_000 ms.
        tap("10"); compose.waitFor("10 min") { engine.totalMs == 600_000L }
        compose.shows("10:00") // the minute buttons wait for a countdown
        tap("+1 min"); compose.waitFor("+1 min") { engine.remainingMs == 660_000L }
        tap("−1 min"); compose.waitFor("−1 min") { engine.remainingMs == 600_000L }
        tap("START"); compose.waitFor("start") { engine.phase == TimerPhase.RUNNING }
        compose.shows("PAUSE")
        tap("PAUSE"); compose.waitFor("pause") { engine.phase == TimerPhase.PAUSED }
        tap("Wrap up"); compose.waitFor("the flash") { engine.flash != null }
        // Reset acts only when held, and it brings remaining back to the full 10 minutes.
        hold("Reset time"); compose.waitFor("reset") { engine.phase == TimerPhase.IDLE && engine.remainingMs == 600_000L }
        compose.shows("Other…")
        tap("Other…")
        type("Length", "12:30")
        // 12:30 is read as minutes:seconds, so 750 s, 750_000 ms.
        tap("Set the length"); compose.waitFor("12:30") { engine.totalMs == 750_000L }
    }

    @Test
    fun programmeItemsAreSelectedAndTheEditorChangesTheHostsProgramme() {
        start()
        // The programme is set on the host before pairing, so the controller receives it with the
        // first state.
        h.handleCommand(EditProgram(0, listOf(TimerItem(300, "a", "Opening"), TimerItem(600, "b", "Talk"))))
        connect()
        compose.shows("Talk")
        tap("Talk"); compose.waitFor("select while idle") { engine.itemId == "b" }
        tap("START"); compose.waitFor("start") { engine.phase == TimerPhase.RUNNING }
        compose.shows("PAUSE")
        tap("Opening") // while running it asks first
        compose.shows("Switch to “Opening”?")
        tap("Switch – the running countdown stops"); compose.waitFor("select after confirming") { engine.itemId == "a" && engine.phase == TimerPhase.IDLE }
        compose.shows("Next: Talk")
        tap("Next: Talk"); compose.waitFor("next") { engine.itemId == "b" }
        tap("Edit")
        tap("Add an item")
        // Index 2 is the third Name field, the row just added after the two existing items.
        type("Name", "Q&A", 2)
        // "5x" cannot be read as a length, so Done shows the error.
        type("Length", "5x", 2)
        tap("Done")
        compose.shows("A length in red cannot be read. Write minutes (45) or minutes:seconds (12:30).")
        // 1:30 is 90 s.
        type("Length", "1:30", 2)
        // Index 0 renames the first row, "Opening".
        type("Name", "Opening talk")
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and SemanticsMatcher("no label") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config })[4].performClick() // the third row up
        compose.onAllNodesWithContentDescription("Delete")[2].performClick() // the third row, now Talk
        compose.shows("Remove “Talk”?")
        tap("Delete")
        tap("Done")
        // Talk is deleted, and Q&A was moved above it. The host ends with Opening talk at 300 s
        // and Q&A at 90 s.
        compose.waitFor("the edited programme") { h.timerModel.program.items.map { (it as TimerItem).title to it.seconds } == listOf("Opening talk" to 300, "Q&A" to 90) }
    }

    @Test
    fun messagesArePickedTypedClearedAndThePresetsEdited() {
        start()
        connect()
        compose.shows("Message")
        tap("Message"); tap("Speed up"); compose.waitFor("a preset") { engine.message?.text == "Speed up" }
        compose.shows("Remove")
        tap("Remove"); compose.waitFor("cleared from the strip") { engine.message == null }
        tap("Message")
        type("Short text for the stage", "Five minutes left")
        tap("Show on the display"); compose.waitFor("own text") { engine.message?.text == "Five minutes left" }
        tap("Message")
        compose.shows("Remove “Five minutes left” from the display")
        tap("Remove “Five minutes left” from the display"); compose.waitFor("cleared in the picker") { engine.message == null }
        tap("Message")
        tap("Edit")
        compose.onAllNodesWithContentDescription("Delete")[0].performClick() // "Last song"
        tap("Add a message")
        // The new preset row starts empty, so it is found by its empty text.
        type("", "Break soon")
        tap("Done")
        // The presets are stored in the preferences as a JSON array: "Last song" is gone and
        // "Break soon" is added at the end.
        assertEquals("""["Speed up","Louder, please","Thank you, that's all","Break soon"]""", app.getSharedPreferences("FendaDexTimer", 0).getString("messagePresets", null))
        tap("Break soon"); compose.waitFor("the new preset") { engine.message?.text == "Break soon" }
    }

    @Test
    fun anEndedTrialOnTheDisplayDisablesStart() {
        // The host's trial began 15 days ago, so it has ended before the controller connects.
        start(trialDaysAgo = 15)
        h.handleCommand(EditProgram(0, listOf(TimerItem(300, "a", "Opening")))) // START needs something to run
        connect()
        compose.shows("The trial on the display has ended.")
        compose.onNodeWithText("START").assertHasNoClickAction()
    }
}
