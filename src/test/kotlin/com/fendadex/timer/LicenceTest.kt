/*
 * Checks the trial and license side of the Timer role: the length of a fresh trial, counting from
 * the earlier of two stored trial copies, a locked engine that keeps a restored countdown running,
 * a refused trial touch that leaves the local trial as it was, local license-key errors, and the
 * shop link. `trial` writes both copies directly, the preferences and filesDir/.timer-state.
 * `display` builds a new TimerViewModel with the Timer role each time it is called, so each call
 * reads the stored copies afresh.
 */
package com.fendadex.timer

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.mutableStateOf
import app.timer.ActionTask
import app.timer.InTrialState
import app.timer.LicenseAction
import app.timer.NoOpAction
import app.timer.QuickDuration
import app.timer.Role
import app.timer.SimpleCommand
import app.timer.TimerPhase
import app.timer.TimerViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 14-day trial and the licence key of the Display role against the licence stand-in. */
@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = app.getSharedPreferences("FendaDexTimer", 0)
    private val day = 86_400_000L
    /**
     * Its `answered` record is read by the touch test.
     */
    private val standIn = StandIn.use()

    /** Writes the two stored trial copies (prefs and filesDir/.timer-state) as a first launch that many days ago. */
    private fun trial(prefsDaysAgo: Int, fileDaysAgo: Int = prefsDaysAgo) {
        val now = System.currentTimeMillis()
        // In both copies last seen is half a day ago, which is before now.
        prefs.edit().putLong("timerTrialFirstLaunch", now - prefsDaysAgo * day).putLong("timerTrialLastSeen", now - day / 2).commit()
        File(app.filesDir, ".timer-state").writeText(JSONObject().put("firstLaunchMs", now - fileDaysAgo * day).put("lastSeenMs", now - day / 2).toString())
    }

    private fun display() = TimerViewModel(app).apply { setRole(Role.Timer) }.timer()!!

    @Test
    fun aFreshTrialHas14Days() {
        val engine = display().engine
        // A first launch now leaves all 14 days.
        assertEquals(14, (engine.state as InTrialState).daysLeft)
        assertEquals(engine.trial.firstLaunchMs, JSONObject(File(app.filesDir, ".timer-state").readText()).getLong("firstLaunchMs"))
    }

    @Test
    fun theTrialAt3DaysLeftCountsFromTheEarlierCopy() {
        trial(prefsDaysAgo = 2, fileDaysAgo = 11)
        // The file's 11 days are the earlier first launch, so 14 - 11 = 3 days are left.
        assertEquals(InTrialState(3), display().licenseState.value)
    }

    @Test
    fun anEndedTrialRefusesStartAndLocksWhileARunningCountdownContinues() {
        // 13 days leaves 1 day, so Start is still accepted.
        trial(13)
        val before = display()
        before.handleCommand(QuickDuration(300))
        before.handleCommand(SimpleCommand.Start)
        val saved = File(app.filesDir, "timer-state.json")
        // Waits up to 100 × 50 ms for the saved file to show the running countdown, so the next
        // host can restore it.
        for (i in 1..100) if (saved.exists() && saved.readText().contains("running")) break else Thread.sleep(50)
        trial(15)
        val timer = display() // the display restarts after the trial has ended
        // When the trial has ended, the engine's state is NoOpAction.
        assertEquals(NoOpAction.INSTANCE, timer.engine.state)
        // The restored countdown keeps running, but the state is locked.
        assertEquals(TimerPhase.RUNNING, timer.getTimerState().state.phase)
        assertEquals(true, timer.getTimerState().state.locked)
        timer.handleCommand(SimpleCommand.Reset)
        timer.handleCommand(SimpleCommand.Start)
        // After Reset, Start is refused, so the engine stays idle.
        assertEquals(TimerPhase.IDLE, timer.getTimerState().state.phase)
        assertEquals(true, timer.getTimerState().state.locked)
    }

    @Test
    fun aTrialTouchRefusedByTheServerLeavesTheLocalTrial() {
        // A fixed ANDROID_ID is set before the engine is built.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877")
        trial(5)
        val firstLaunch = prefs.getLong("timerTrialFirstLaunch", 0)
        standIn.answered.clear()
        val engine = display().engine
        // Waits up to 20 s for the answer to the trial touch, which is expected to be 403.
        assertEquals("POST /api/v1/trials/touch 403", standIn.answered.poll(20, TimeUnit.SECONDS))
        Thread.sleep(300)
        // A short wait, then neither the stored first launch nor the engine's has been changed by
        // the refusal.
        assertEquals(firstLaunch, prefs.getLong("timerTrialFirstLaunch", 0))
        assertEquals(firstLaunch, engine.trial.firstLaunchMs)
        // 14 - 5 = 9 days are left.
        assertEquals(9, (engine.state as InTrialState).daysLeft)
    }

    @Test
    fun aKeyIsCheckedLocallyWithItsOwnMessageForEachError() {
        val engine = display().engine
        val payload = """{"i":"L-100","e":"ann@example.org","p":"timer","m":2}""".toByteArray() + ByteArray(64)
        // The first key lacks the expected form. The second has the LTL1- prefix and a base32
        // body, and each must give its own message.
        for ((key, message) in listOf("LTL1-HELLO" to "This is not a license key", "LTL1-" + base32(payload) to "The license key has a typo")) {
            // ActionTask with 6 returns the message as a String, and only its start is compared.
            assertTrue(message, (ActionTask(6, engine, mutableStateOf(key)).invoke() as String).startsWith(message))
        }
        // Neither rejected key is stored in the preferences.
        assertTrue(prefs.getString("timerLicenseKey", null) == null)
    }

    @Test
    fun buyALicenseOpensTheShop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get() // the Settings screen's context
        // LicenseAction with 5 starts the shop from the activity, and Robolectric's shadow records
        // the intent.
        LicenseAction(5, activity).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example", started.action to started.dataString)
    }


    /**
     * Writes each byte as 8 bits, cuts the bits into groups of 5, pads the last group with zeros,
     * and maps each group to a letter or digit. For example, one byte 0xFF gives 11111 and
     * 111→11100, which is 31 and 28, "74".
     */
    private fun base32(bytes: ByteArray): String {
        val bits = bytes.joinToString("") { (it.toInt() and 0xFF).toString(2).padStart(8, '0') }
        return bits.chunked(5).joinToString("") { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[it.padEnd(5, '0').toInt(2)].toString() }
    }
}
