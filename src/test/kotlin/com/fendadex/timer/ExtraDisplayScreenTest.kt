/*
 * Builds a Timer host in a separate TimerViewModel, then MainActivity with the role "display",
 * whose view model provides the display side. The test waits for the host's port, then pairs by
 * invoking PairingCallable directly with the host's loopback address and PIN. It checks that the
 * host's name and a message sent to the host show on the extra display, that Settings appears only
 * after a tap, and that clearing the host's role brings up the reconnecting banner.
 */
package com.fendadex.timer

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.*
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.timer.*
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The Extra display's screen against a Display host on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h480dp")
class ExtraDisplayScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var activity: ActivityController<MainActivity>? = null
    private val host = TimerViewModel(app)

    @After
    fun stop() {
        host.setRole(null)
        activity?.get()?.viewModel?.setRole(null)
        activity?.pause()?.stop()?.destroy()
        clearViewModelFactory()
    }

    @Test
    fun pairsMirrorsTheHostAndShowsTheReconnectingBanner() {
        System.setProperty("timer.server", "https://127.0.0.1:9")
        host.applyRole(Role.Timer)
        val h = host.timer()!!
        app.getSharedPreferences("FendaDexTimer", 0).edit().putString("role", "display").commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val d = activity!!.get().viewModel.display()!!
        compose.shows("Connect to a display")
        // Sleeps and idles the main looper until the host's server reports a port other than 0.
        while (h.getPort() == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // The address and PIN come from the host itself, so pairing succeeds without typing
        // anything.
        PairingCallable(d, mutableStateOf(true), mutableStateOf("127.0.0.1:${h.getPort()}"), mutableStateOf(h.pinState.value), mutableStateOf(false), mutableStateOf("")).invoke()
        compose.shows("Extra display of ${h.deviceName}")
        h.handleCommand(Message("Last song"))
        compose.shows("Last song")
        // Before the tap there are no controls, so Settings is not shown.
        compose.onAllNodesWithText("Settings").assertCountEquals(0)
        compose.onRoot().performTouchInput { click() }
        compose.shows("Settings")
        // Clearing the host's role ends the link that the extra display was using.
        host.setRole(null)
        compose.shows("Connection lost – reconnecting. The display keeps counting.")
    }
}
