/*
 * Drives the timer host that TimerViewModel builds for the Timer role by calling its command entry
 * point directly, then checks the resulting state, the saved timer-state.json, the frames sent to
 * a paired peer, the wire parser and the alert levels. Before each test a trial is written whose
 * first launch is now, so commands are not refused unless a test rewrites the trial. Every command
 * goes through `send`, which returns only the state part of what the host publishes. `later`
 * simulates elapsed time, and `saved` polls the state file, which may not yet hold the newest
 * revision when a command returns.
 */
package app.timer

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

/**
 * The countdown engine as TimerViewModel.applyRole(Role.Timer) builds it, behind a fresh trial.
 * The engine reads the real wall clock (Robolectric does not shift System.currentTimeMillis in
 * app code), while its tick runs on the paused main looper: [later] moves the model's stamps back
 * as the clock would move forward, then lets the looper run the tick.
 */
@RunWith(RobolectricTestRunner::class)
class EngineTest {
    /**
     * The one application context: the license storage, the view model and the second host in the
     * restore test all read the same preferences and files through it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var vm: TimerViewModel
    private lateinit var t: TimerEngineHost

    @Before
    fun start() {
        // First launch and last seen are both this moment, so the trial has just begun and Start
        // is accepted.
        val now = System.currentTimeMillis()
        LicenseStorage(app.getSharedPreferences("FendaDexTimer", 0), File(app.filesDir, ".timer-state")).writeTrial(Trial(now, now))
        vm = TimerViewModel(app)
        vm.applyRole(Role.Timer)
        // timer() is read only after applyRole, and the !! makes setup fail at once if no host was
        // built.
        t = vm.timer()!!
    }

    @After
    fun stop() = vm.setRole(null)

    /**
     * The state is read after handleCommand returns, so each assertion sees the state as it stands
     * right after that one command.
     */
    private fun send(c: Command): TimerState { t.handleCommand(c); return t.getTimerState().state }

    private fun later(ms: Long): TimerState {
        // Both deadlines move under stateLock, so the tick never sees one shifted and the other
        // not. A flashUntilMs of 0 is left alone so that it keeps meaning no flash. For example,
        // later(5_000) on a flash with 6 s left leaves about 1 s.
        synchronized(t.stateLock) { t.timerModel.endsAtMs -= ms; if (t.timerModel.flashUntilMs != 0L) t.timerModel.flashUntilMs -= ms }
        // The paused looper runs whatever tick falls due within 300 ms, so the returned state may
        // be up to that much past the shift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return t.getTimerState().state
    }

    /** The saved timer-state.json once it holds the published revision. */
    private fun saved(): JSONObject {
        // Up to 200 tries 10 ms apart, about two seconds. A missing or half-written file fails to
        // parse, and runCatching turns that into another try.
        repeat(200) {
            runCatching { JSONObject(t.stateFile.readText()) }.getOrNull()?.let { if (it.getInt("rev") == t.getTimerState().state.rev) return it }
            Thread.sleep(10)
        }
        // Throws IllegalStateException, which fails the calling test.
        error("timer-state.json not saved")
    }

    /**
     * Item i gets id "i$i" and title "Item $i", counting from 0. The edit is sent with 0 as its
     * first argument.
     */
    private fun program(vararg s: Int) = send(EditProgram(0, s.mapIndexed { i, sec -> TimerItem(sec, "i$i", "Item $i") }))

    @Test
    fun startPauseNextReset() {
        program(60, 120)
        var s = send(SimpleCommand.Start)
        // While i0 runs, nextTitle names the item after it.
        assertEquals(TimerPhase.RUNNING, s.phase); assertEquals("i0", s.itemId); assertEquals("Item 1", s.nextTitle)
        s = send(SimpleCommand.Pause)
        // The range allows up to a second of wall clock between Start and Pause.
        assertEquals(TimerPhase.PAUSED, s.phase); assertTrue(s.remainingMs in 59_000..60_000)
        assertEquals("paused", saved().getString("phase"))
        s = send(SimpleCommand.Reset)
        // Reset puts remaining back to the item's full 60 s.
        assertEquals(TimerPhase.IDLE, s.phase); assertEquals(60_000L, s.remainingMs)
        s = send(SimpleCommand.Next)
        // On the last item there is nothing next, so nextTitle is null.
        assertEquals("i1", s.itemId); assertEquals(120_000L, s.totalMs); assertNull(s.nextTitle)
        s = send(SimpleCommand.Next)
        // Next past the last item leaves no item selected and a total of 0.
        assertNull(s.itemId); assertEquals(0L, s.totalMs)
    }

    @Test
    fun everyChangeIsPublishedToPeers() {
        // A loopback server on a free port with a backlog of 1. Its accepted end is handed to the
        // host, and the client end is read by the test.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The 5-second read timeout turns a frame that never comes into a failure instead of a
        // hang.
        val client = Socket(server.inetAddress, server.localPort).apply { soTimeout = 5_000 }
        // Adding the accepted connection to the pairing sessions makes the host write to it as it
        // would to a paired controller.
        t.pairingManager.sessions.add(ServerConnection(server.accept()).apply { receiver = TimerPeer("p", "Phone", "controller", null) })
        val input = DataInputStream(client.getInputStream())
        fun next(): Pair<String, JSONObject> {
            // Each frame is a 4-byte big-endian length read by readInt, followed by that many
            // bytes, which decodeEnvelope splits into a message type and a JSON body.
            val frame = ByteArray(input.readInt()).also { input.readFully(it) }
            return FendaDexHelpers.decodeEnvelope(frame).let { it.first as String to it.second as JSONObject }
        }
        program(60)
        // A program edit sends "program" with rev 1, then a "state" message.
        assertEquals(1, next().let { assertEquals("program", it.first); it.second.getInt("rev") })
        assertEquals("Item 0", next().let { assertEquals("state", it.first); it.second.getString("nextTitle") })
        // A settings change sends "settings", then "state". The yellow limit is the first
        // constructor argument, 120 here.
        send(EditSettings(TimerSettings(120, 30, "", true, true, false)))
        assertEquals(120, next().let { assertEquals("settings", it.first); it.second.getInt("yellowSeconds") })
        assertEquals("state", next().first)
        send(SimpleCommand.Start)
        // Start sends only a "state" message, with phase "running".
        assertEquals("running", next().let { assertEquals("state", it.first); it.second.getString("phase") })
        client.close(); server.close()
    }

    @Test
    fun flashLastsSixSeconds() {
        // The third argument, "Wrap up", becomes the flash text.
        send(EditSettings(TimerSettings(300, 60, "Wrap up", true, true, false)))
        val f = send(SimpleCommand.Flash).flash!!
        assertEquals("Wrap up", f.text); assertTrue(f.remainingMs in 5_000..6_000)
        assertTrue(t.getSnapshot().flashing)
        // After 5 s the same flash, with the same id, is still shown.
        assertEquals(f.id, later(5_000).flash?.id)
        // One more second brings the total to 6 s, and the flash is gone.
        assertNull(later(1_000).flash)
    }

    @Test
    fun messageShownTrimmedCutAndCleared() {
        // Leading and trailing spaces are trimmed from the shown text.
        val m = send(Message("  Please sit down  ")).message!!
        assertEquals("Please sit down", m.text)
        // A resend that trims to the same text keeps the message id, so it does not count as a new
        // message.
        assertEquals(m.id, send(Message("Please sit down ")).message!!.id)
        // 130 characters are cut to 120.
        assertEquals(120, send(Message("x".repeat(130))).message!!.text.length)
        // The saved file holds the cut text, not the 130 characters sent.
        assertEquals(120, saved().getString("message").length)
        assertNull(send(SimpleCommand.ClearMessage).message)
    }

    @Test
    fun quickCountdownAndAdjustAreClamped() {
        // A quick countdown of 90 s gives a total of 90_000 ms, with no item and nothing running.
        var s = send(QuickDuration(90))
        assertEquals(90_000L, s.totalMs); assertNull(s.itemId); assertEquals(TimerPhase.IDLE, s.phase)
        assertEquals(150_000L, send(AdjustCommand(60)).totalMs)
        // Taking away more than the total stops at 0.
        assertEquals(0L, send(AdjustCommand(-100_000)).totalMs)
        // A quick length of 0 is raised to 1 s.
        assertEquals(1_000L, send(QuickDuration(0)).totalMs)
        // 100_000 s is capped at 86_400 s, which is 24 hours.
        assertEquals(86_400_000L, send(QuickDuration(100_000)).totalMs)
        s = send(AdjustCommand(100_000))
        // Adjusting has a higher ceiling: 86_400_000 + 100_000_000 ms is cut to 172_800_000, which
        // is 48 hours. While idle, remaining follows the total.
        assertEquals(172_800_000L, s.totalMs); assertEquals(172_800_000L, s.remainingMs)
    }

    @Test
    fun startAfterTheTrialIsRefused() {
        program(60)
        val now = System.currentTimeMillis()
        // A first launch 15 days ago is past the trial, and last seen is now.
        t.engine.storage.writeTrial(Trial(now - 15 * 86_400_000L, now))
        val s = send(SimpleCommand.Start)
        assertEquals(TimerPhase.IDLE, s.phase); assertEquals(true, s.locked); assertTrue(t.isTrialExpired())
    }

    @Test
    fun selectAnItem() {
        program(60, 120, 30)
        send(SimpleCommand.Start)
        // Selecting while running stops the countdown and loads i2 at its full 30 s.
        val s = send(SelectOption("i2"))
        assertEquals(TimerPhase.IDLE, s.phase); assertEquals("Item 2", s.title); assertEquals(30_000L, s.remainingMs)
        // An unknown id changes nothing, not even rev, so the whole state compares equal.
        assertEquals(s, send(SelectOption("gone")))
    }

    @Test
    fun replaceTheProgramme() {
        // 201 items. The first lasts 0 s and the rest 100_000 s, and each title is a space
        // followed by 90 characters.
        val items = (0 until 201).map { TimerItem(if (it == 0) 0 else 100_000, "i$it", " " + "t".repeat(90)) }
        send(EditProgram(0, items))
        val p = t.programState.value as TimerProgram
        // The list is cut to 200 items, and the first accepted edit gets rev 1.
        assertEquals(1, p.rev); assertEquals(200, p.items.size)
        val first = p.items[0] as TimerItem
        // The title is trimmed and cut to 80 characters, 0 s is raised to 1 s, and 100_000 s is
        // capped at 86_400 s.
        assertEquals(80, first.title.length); assertEquals(1, first.seconds); assertEquals(86_400, (p.items[1] as TimerItem).seconds)
        assertEquals(200, saved().getJSONObject("program").getJSONArray("items").length())
        val rev = t.getTimerState().state.rev
        // A second edit carrying the same items leaves the state revision unchanged.
        assertEquals(rev, send(EditProgram(1, p.items)).rev)
    }

    @Test
    fun changeTheSettings() {
        send(EditSettings(TimerSettings(5_000, 9_000, "f".repeat(50), false, false, true)))
        // Both limits are capped at 3_600 s, and the flash text is cut to 40 characters.
        assertEquals(TimerSettings(3_600, 3_600, "f".repeat(40), false, false, true), t.settingsState.value)
        assertEquals(3_600, saved().getJSONObject("settings").getInt("redSeconds"))
        send(EditSettings(TimerSettings(60, 90, "", true, true, false)))
        // Red was sent as 90, above yellow at 60, and comes back as 60, so red is held at or below
        // yellow.
        assertEquals(60, (t.settingsState.value as TimerSettings).redSeconds)
    }

    @Test
    fun endOfAnItem() {
        program(60, 120)
        send(SimpleCommand.Start)
        // With the settings the engine starts with, the item keeps running past its end and is
        // flagged as overtime.
        var s = later(61_000)
        assertEquals(TimerPhase.RUNNING, s.phase); assertTrue(s.overtime)
        // Read from the model at the real clock, remaining is below -500 ms, so the count has gone
        // negative.
        assertTrue(t.timerModel.toState(System.currentTimeMillis()).remainingMs < -500)
        send(SimpleCommand.Reset)
        // With the fifth argument false, the end of an item pauses it at 0 on the same item.
        send(EditSettings(TimerSettings(300, 60, "", true, false, false)))
        send(SimpleCommand.Start)
        s = later(61_000)
        assertEquals(TimerPhase.PAUSED, s.phase); assertEquals(0L, s.remainingMs); assertEquals("i0", s.itemId)
        send(SimpleCommand.Reset)
        // With the sixth argument also true, the end of an item starts the next one.
        send(EditSettings(TimerSettings(300, 60, "", true, false, true)))
        send(SimpleCommand.Start)
        s = later(60_300)
        assertEquals(TimerPhase.RUNNING, s.phase); assertEquals("i1", s.itemId)
        // Item i1 started about 300 ms before the shifted end, plus the looper's idle, so its 120
        // s shows between 119 and 119.7 s.
        assertTrue(s.remainingMs in 119_000..119_700)
    }

    @Test
    fun nextStartRestoresTheSavedState() {
        program(60, 120)
        send(SimpleCommand.Next); send(SimpleCommand.Start); send(Message("Hello"))
        send(EditSettings(TimerSettings(200, 20, "Go", false, true, true)))
        // Waits until the file holds the current revision, so the second host reads everything
        // written above.
        saved()
        // A second host built on the same engine takes its item, phase, rev, message, settings and
        // programme from the saved file.
        val again = TimerEngineHost(app, t.engine)
        val before = t.getTimerState().state
        assertEquals(before.itemId, again.getTimerState().state.itemId); assertEquals(TimerPhase.RUNNING, again.getTimerState().state.phase)
        assertEquals(before.rev, again.getTimerState().state.rev); assertEquals("Hello", again.getTimerState().state.message!!.text)
        assertEquals(t.settingsState.value, again.settingsState.value); assertEquals(t.programState.value, again.programState.value)
    }

    @Test
    fun wireCommands() {
        // Parses one JSON command. A null result means the object was refused.
        fun p(s: String) = TimerProtocol.parseCommand(JSONObject(s))
        // The "op" field chooses the command.
        assertEquals(SimpleCommand.Pause, p("""{"op":"pause"}"""))
        assertEquals(SimpleCommand.Flash, p("""{"op":"flash"}"""))
        assertEquals(QuickDuration(300), p("""{"op":"quick","seconds":300}"""))
        // A value of the wrong type for seconds makes the whole command null.
        assertNull(p("""{"op":"adjust","seconds":"soon"}"""))
        // A settings object with only one field is refused.
        assertNull(p("""{"op":"editSettings","settings":{"yellowSeconds":1}}"""))
        // An unknown op and a missing op both give null.
        assertNull(p("""{"op":"dance"}"""))
        assertNull(p("""{}"""))
    }

    @Test
    fun warningLevels() {
        // Builds a running face with default settings, so only the total and the time left vary.
        fun level(total: Long, left: Long) = Face(TimerState(0, TimerPhase.RUNNING, null, "", null, null, total, left, true, null, null, null),
            left, TimerSettings(), "", false, false, null).getAlertLevel()
        assertEquals(WarningLevel.NORMAL, level(600_000, 301_000))
        // The default limits are inclusive: 301 s left is normal and 300 s is yellow.
        assertEquals(WarningLevel.YELLOW, level(600_000, 300_000))
        assertEquals(WarningLevel.RED, level(600_000, 60_000))
        // For a 60 s item the same default limits do not apply as they stand: 16 s left is still
        // yellow and 15 s is red.
        assertEquals(WarningLevel.RED, level(60_000, 15_000))
        assertEquals(WarningLevel.YELLOW, level(60_000, 16_000))
        // Nothing left is OVER.
        assertEquals(WarningLevel.OVER, level(60_000, 0))
    }
}
