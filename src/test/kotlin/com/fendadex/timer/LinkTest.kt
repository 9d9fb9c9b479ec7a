/*
 * Runs a Display host and its Controller or Extra display clients as real TimerViewModels over
 * loopback sockets, and pairs them through the connect form's action. The tests check commands,
 * PIN refusals and lockout, resuming with a stored secret, mirroring, NSD discovery, cancelling
 * and forgetting. The link reports back through the main looper, so every check polls with
 * waitFor, which idles that looper between tries. A host can be paired with only once getPort() is
 * no longer 0, and each model is kept in models so the teardown can leave its role.
 */
package com.fendadex.timer

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.test.core.app.ApplicationProvider
import app.timer.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Display host and Controller / Extra display clients, each built by TimerViewModel.applyRole, over loopback. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Kept in creation order; the discovery test picks the host and the controllers out of it by
     * index.
     */
    private val models = mutableListOf<TimerViewModel>()

    /**
     * Leaving each role releases its server, client and advertisement before the next test.
     */
    @After fun stop() = models.forEach { it.setRole(null) }

    /**
     * The model is listed before applyRole runs, so it is torn down even if that call throws.
     */
    private fun role(role: Role) = TimerViewModel(app).also { models += it; it.applyRole(role) }

    /**
     * Checks ok first, so a condition that already holds returns without idling. Otherwise it
     * idles the main looper and sleeps 20 ms per round, failing once ms have passed.
     */
    private fun waitFor(what: String, ms: Long = 15000, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!ok()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The port reads 0 until the server has bound, so nothing may pair before this wait ends.
     */
    private fun host(): TimerEngineHost = role(Role.Timer).timer()!!.also { h -> waitFor("the server") { h.getPort() != 0 } }

    /** Pairs through the connect form's own action with a typed address; returns the error flag. */
    private fun pair(vm: ClientViewModel, address: String, pin: String): Boolean {
        val error = mutableStateOf(false)
        // The first flag set to true goes with a typed address. The discovery test instead passes
        // false, an empty address and a found name.
        PairingCallable(vm, mutableStateOf(true), mutableStateOf(address), mutableStateOf(pin), error, mutableStateOf("")).invoke()
        // Idling lets results posted by the action reach the error flag before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return error.value
    }

    /**
     * Requires both CONNECTED and a received state, so callers can read the snapshot right after.
     */
    private fun connected(vm: ClientViewModel) = waitFor("a session") { vm.connectionState.value == ConnectionStates.CONNECTED && vm.getReceivedState() != null }
    /**
     * Waits for any Refused state and returns its reason, such as wrongPIN, locked or
     * unknownDevice.
     */
    private fun refusal(vm: ClientViewModel): String? { waitFor("a refusal") { vm.connectionState.value is Refused }; return (vm.connectionState.value as Refused).reason }
    private fun engine(h: TimerEngineHost) = h.getTimerState().state

    @Test fun controllerPairsWithThePinAndEveryCommandChangesTheEngine() {
        val h = host()
        val c = role(Role.Controller).controller()!!
        assertFalse(pair(c, "127.0.0.1:${h.getPort()}", h.pinState.value as String))
        connected(c)
        // This 32-byte secret is what later lets the controller resume without a PIN.
        waitFor("the secret saved") { c.getSavedDisplay()?.secret?.size == 32 }
        assertEquals(h.deviceName, c.displayName.value)
        waitFor("the peer list") { (h.peersState.value as List<*>).size == 1 }

        // Item b's 120 shows up below as remainingMs 120_000 after a reset.
        val items = listOf(TimerItem(300, "a", "Talk"), TimerItem(120, "b", "Q&A"))
        fun sends(cmd: Command, what: String, ok: (TimerState) -> Boolean) { c.sendCommand(cmd); waitFor(what) { ok(engine(h)) } }
        sends(EditProgram(c.getProgram().rev, items), "programme") { h.timerModel.program.items.size == 2 }
        sends(SelectOption("b"), "select") { it.itemId == "b" }
        ViewModelAction(c, 2).invoke(); waitFor("start") { engine(h).phase == TimerPhase.RUNNING }
        ViewModelAction(c, 1).invoke(); waitFor("pause") { engine(h).phase == TimerPhase.PAUSED }
        // Read while paused, so the clock does not move and the checks can compare exact values:
        // left + 60_000, then left again.
        val left = engine(h).remainingMs
        ViewModelAction(c, 3).invoke(); waitFor("+1 min") { engine(h).remainingMs == left + 60_000 }
        ViewModelAction(c, 5).invoke(); waitFor("-1 min") { engine(h).remainingMs == left }
        ViewModelAction(c, 4).invoke(); waitFor("flash") { engine(h).flash != null }
        ViewModelAction(c, 8).invoke(); waitFor("reset") { engine(h).phase == TimerPhase.IDLE && engine(h).remainingMs == 120_000L }
        ViewModelAction(c, 9).invoke(); waitFor("next") { engine(h).itemId != "b" }
        // An argument of 90 gives the engine a totalMs of 90_000.
        StateDispatcher(c, 7).invoke(90); waitFor("quick minutes") { engine(h).totalMs == 90_000L }
        sends(Message("Last song"), "message") { it.message?.text == "Last song" }
        ViewModelAction(c, 6).invoke(); waitFor("clear message") { engine(h).message == null }
        // Only yellowSeconds = 99 is checked, first on the host and then on the controller's own
        // copy.
        StateDispatcher(c, 8).invoke(TimerSettings.copy(c.settings.value as TimerSettings, 99, 0, null, false, false, false, 0x3E))
        waitFor("settings") { (h.settingsState.value as TimerSettings).yellowSeconds == 99 }
        waitFor("the controller's copy") { (c.settings.value as TimerSettings).yellowSeconds == 99 && c.getReceivedState()!!.state.itemId == engine(h).itemId }
    }

    @Test fun wrongPinIsRefusedWithTheHostsReasonAndFiveLockThePin() {
        val h = host()
        val c = role(Role.Controller).controller()!!
        // Picks a six-digit PIN sure to differ from the host's.
        val wrong = if (h.pinState.value == "000000") "111111" else "000000"
        repeat(5) { pair(c, "127.0.0.1:${h.getPort()}", wrong); assertEquals("wrongPIN", refusal(c)) }
        assertEquals("Wrong PIN. Check the number on the display.", FendaDexHelpers.describeRejection("wrongPIN"))
        // After five wrong tries even the right PIN is refused, and nothing is saved.
        pair(c, "127.0.0.1:${h.getPort()}", h.pinState.value as String)
        assertEquals("locked", refusal(c))
        assertNull(c.getSavedDisplay())
    }

    @Test fun savedDisplayResumesAfterARestartAndAfterTheHostRestarts() {
        val hostModel = role(Role.Timer)
        // The host model is kept so the same model can later leave and retake the Timer role.
        var h = hostModel.timer()!!
        waitFor("the server") { h.getPort() != 0 }
        val first = role(Role.Controller)
        pair(first.controller()!!, "127.0.0.1:${h.getPort()}", h.pinState.value as String)
        connected(first.controller()!!)
        waitFor("the secret saved") { first.controller()!!.getSavedDisplay()?.secret?.size == 32 }
        first.setRole(null)
        // A restarted app reconnects by itself with the stored secret; no PIN is given.
        val c = role(Role.Controller).controller()!!
        connected(c)
        // The host restarts (role left and chosen again): the client comes back by itself.
        hostModel.setRole(null)
        waitFor("the drop") { c.connectionState.value == ConnectionStates.WAITING }
        // The same model takes the Timer role again; the client reconnects without being touched.
        hostModel.applyRole(Role.Timer)
        h = hostModel.timer()!!
        waitFor("the session again") { c.connectionState.value == ConnectionStates.CONNECTED && (h.peersState.value as List<*>).size == 1 }
        // A new PIN drops every session and forgets the paired devices.
        TimerValueSupplier(h, 3).invoke()
        // The client's saved secret no longer matches a known device on the host.
        assertEquals("unknownDevice", refusal(c))
        assertTrue((h.peersState.value as List<*>).isEmpty())
        assertTrue(h.pairingManager.deviceRegistry.devices.isEmpty())
    }

    @Test fun extraDisplayMirrorsTheStateAndItsCommandsAreIgnored() {
        val h = host()
        val d = role(Role.Display).display()!!
        pair(d, "127.0.0.1:${h.getPort()}", h.pinState.value as String)
        connected(d)
        assertEquals(engine(h).remainingMs, d.getSnapshot()!!.state.remainingMs)
        // Commands from an Extra display are sent but must leave the engine unchanged.
        d.sendCommand(SimpleCommand.Start); d.sendCommand(QuickDuration(42))
        h.handleCommand(QuickDuration(60))
        waitFor("the host's own change mirrored") { d.getReceivedState()!!.state.totalMs == 60_000L }
        // Gives the display's commands time to arrive before checking they were ignored: the phase
        // stays IDLE and totalMs keeps the host's 60_000.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimerPhase.IDLE, engine(h).phase)
        assertEquals(60_000L, engine(h).totalMs)
    }

    @Test fun discoveryThroughNsdFindsTheDisplayAndPairsByName() {
        val h = host()
        val c = role(Role.Controller).controller()!!
        // Waits until a discovered entry has resolved to this host's port.
        waitFor("the display found and resolved") { c.discovery.results.any { it.address?.port == h.getPort() } }
        val found = c.discovery.results.first { it.address?.port == h.getPort() }
        assertEquals(h.displayId, found.displayId)
        assertEquals("127.0.0.1", found.address!!.address.hostAddress)
        PairingCallable(c, mutableStateOf(false), mutableStateOf(""), mutableStateOf(h.pinState.value), mutableStateOf(false), mutableStateOf(found.name)).invoke()
        connected(c)
        waitFor("the saved display") { c.getSavedDisplay()?.displayId == h.displayId }
        // Restarted, it finds the saved display over NSD again and resumes with the secret.
        models[1].setRole(null)
        connected(role(Role.Controller).controller()!!)
        // Leaving the Display role withdraws the advertisement.
        models.first().setRole(null)
        // The controller started just above is the one that must see the advertisement go.
        val c2 = models.last().controller()!!
        waitFor("the display lost") { c2.discovery.results.none { it.name == found.name } }
    }

    @Test fun cancelStopsTheAttemptAndForgetDropsTheSavedDisplay() {
        val c = role(Role.Controller).controller()!!
        // Malformed addresses raise the error flag: one with a space, one with port 0, one with
        // two colons.
        assertTrue(pair(c, "a b", "123456"))
        assertTrue(pair(c, "host:0", "123456"))
        assertTrue(pair(c, "x:1:2", "123456"))
        // Nothing listens on port 1: the client keeps retrying until cancelled.
        assertFalse(pair(c, "127.0.0.1:1", "123456"))
        assertEquals(1, c.pendingDisplay.port)
        waitFor("a retry") { c.connectionState.value == ConnectionStates.WAITING }
        ViewModelAction(c, 7).invoke()
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Idle.INSTANCE, c.connectionState.value)
        // An address with no port is given port 9020.
        assertFalse(pair(c, "127.0.0.1", "123456"))
        assertEquals(9020, c.pendingDisplay.port)
        // Ends the retrying attempt before pairing with a real host.
        ViewModelAction(c, 7).invoke()

        val h = host()
        pair(c, "127.0.0.1:${h.getPort()}", h.pinState.value as String)
        connected(c)
        waitFor("the saved display") { c.prefs.getString(c.prefsKey, null) != null }
        // This action must end the session and remove the saved display from memory and from
        // prefs.
        ViewModelAction(c, 10).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Idle.INSTANCE, c.connectionState.value)
        assertNull(c.getSavedDisplay())
        assertNull(c.prefs.getString(c.prefsKey, null))
    }

    @Test fun messagePresetsAreSavedAndReadBack() {
        val c = role(Role.Controller).controller()!!
        RemoteScreenKt.saveMessagePresets(c, listOf(" Wrap up ", "", "Louder").toMutableStateList())
        // A fresh ClientViewModel reads the presets back with entries trimmed and the empty one
        // dropped.
        assertEquals(listOf("Wrap up", "Louder"), ClientViewModel(app, "controller").presets.value)
    }
}
