package com.fendadex.timer

import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** What the screen tests share. */

/** The androidx view-model factory keeps the first Application it was given in a static; each test starts without it. */
fun clearViewModelFactory() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

/** Runs the main looper until [ok] (threads and sockets answer meanwhile); fails with the screen's tree after [ms]. */
fun ComposeTestRule.waitFor(what: String, ms: Long = 15000, ok: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!ok()) {
        assertTrue("timed out waiting for $what in " + onAllNodes(isRoot()).onFirst().printToString(), System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** Waits until [text] is on screen. */
fun ComposeTestRule.shows(text: String, substring: Boolean = true) = waitFor("\"$text\"") { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
