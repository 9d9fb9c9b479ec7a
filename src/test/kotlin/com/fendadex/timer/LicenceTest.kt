package com.fendadex.timer

import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.timer.InTrialState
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 14-day trial and the licence key of the Display role (jobs J11-J14), against the licence stand-in. */
@RunWith(RobolectricTestRunner::class)
class LicenceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("FendaDexTimer", 0)
    private val day = 86_400_000L
    private val standIn = StandIn.use()

    /** Writes the two stored trial copies (prefs and filesDir/.timer-state) as a first launch that many days ago. */
    private fun trial(prefsDaysAgo: Int, fileDaysAgo: Int = prefsDaysAgo) {
        val now = System.currentTimeMillis()
        prefs.edit().putLong("timerTrialFirstLaunch", now - prefsDaysAgo * day).putLong("timerTrialLastSeen", now - day / 2).commit()
        File(app.filesDir, ".timer-state").writeText(JSONObject().put("firstLaunchMs", now - fileDaysAgo * day).put("lastSeenMs", now - day / 2).toString())
    }

    private fun display() = TimerViewModel(app).apply { setRole(Role.Timer) }.timer()!!

    @Test
    fun aFreshTrialHas14Days() {
        val engine = display().engine
        assertEquals(14, (engine.state as InTrialState).daysLeft)
        assertEquals(engine.trial.firstLaunchMs, JSONObject(File(app.filesDir, ".timer-state").readText()).getLong("firstLaunchMs"))
    }

    @Test
    fun theDisplayWarnsAt3DaysLeftCountedFromTheEarlierCopy() {
        trial(prefsDaysAgo = 2, fileDaysAgo = 11)
        prefs.edit().putString("role", "timer").commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Trial – days left: 3").assertExists()
    }

    @Test
    fun anEndedTrialRefusesStartAndLocksWhileARunningCountdownContinues() {
        trial(13)
        val before = display()
        before.handleCommand(QuickDuration(300))
        before.handleCommand(SimpleCommand.Start)
        val saved = File(app.filesDir, "timer-state.json")
        for (i in 1..100) if (saved.exists() && saved.readText().contains("running")) break else Thread.sleep(50)
        trial(15)
        val timer = display() // the display restarts after the trial has ended
        assertEquals(NoOpAction.INSTANCE, timer.engine.state)
        assertEquals(TimerPhase.RUNNING, timer.getTimerState().state.phase)
        assertEquals(true, timer.getTimerState().state.locked)
        timer.handleCommand(SimpleCommand.Reset)
        timer.handleCommand(SimpleCommand.Start)
        assertEquals(TimerPhase.IDLE, timer.getTimerState().state.phase)
        assertEquals(true, timer.getTimerState().state.locked)
    }

    @Test
    fun aTrialTouchRefusedByTheServerLeavesTheLocalTrial() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877")
        trial(5)
        val firstLaunch = prefs.getLong("timerTrialFirstLaunch", 0)
        standIn.answered.clear()
        val engine = display().engine
        assertEquals("POST /api/v1/trials/touch 403", standIn.answered.poll(20, TimeUnit.SECONDS))
        Thread.sleep(300)
        assertEquals(firstLaunch, prefs.getLong("timerTrialFirstLaunch", 0))
        assertEquals(firstLaunch, engine.trial.firstLaunchMs)
        assertEquals(9, (engine.state as InTrialState).daysLeft)
    }

    private fun openLicenseSettings() {
        prefs.edit().putString("role", "timer").commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onRoot().performTouchInput { click() }
        compose.onNodeWithText("Settings").performClick()
    }

    @Test
    fun aKeyIsCheckedLocallyWithItsOwnMessageForEachError() {
        openLicenseSettings()
        val payload = """{"i":"L-100","e":"ann@example.org","p":"timer","m":2}""".toByteArray() + ByteArray(64)
        for ((key, message) in listOf("LTL1-HELLO" to "This is not a license key", "LTL1-" + base32(payload) to "The license key has a typo")) {
            compose.onNodeWithText("License key (LTL1-…)").performScrollTo().performTextReplacement(key)
            compose.onNodeWithText("Activate").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasTextStart(message)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun buyALicenseOpensTheShop() {
        openLicenseSettings()
        compose.onNodeWithText("Buy a license at shop.example").performScrollTo().performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example", started.action to started.dataString)
    }

    private fun hasTextStart(prefix: String) = androidx.compose.ui.test.hasText(prefix, substring = true)

    private fun base32(bytes: ByteArray): String {
        val bits = bytes.joinToString("") { (it.toInt() and 0xFF).toString(2).padStart(8, '0') }
        return bits.chunked(5).joinToString("") { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"[it.padEnd(5, '0').toInt(2)].toString() }
    }
}
