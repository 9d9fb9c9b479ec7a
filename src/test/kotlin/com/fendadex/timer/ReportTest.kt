/*
 * Sends a problem report through MainActivity's real screens to a local HTTPS test server, then
 * checks what the server stored and what the screen shows. sendReport does the whole walk. The two
 * tests differ only in the hourly limit given to the handler and in the text they wait for.
 */
package com.fendadex.timer

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.ReportHandler

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val tmp = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private var activity: ActivityController<MainActivity>? = null

    /**
     * Stops the server, leaves the role, destroys the activity and clears the factory, so the next
     * test starts from nothing.
     */
    @After fun stop() {
        StandIns.stop()
        activity?.get()?.viewModel?.setRole(null)
        activity?.pause()?.stop()?.destroy()
        clearViewModelFactory()
    }


    /** The report form against a report stand-in that takes [perHour] reports an hour. */
    private fun sendReport(perHour: Int, expect: String): File {
        // A fresh folder per test, so the first report is stored as report-1.txt.
        val reports = tmp.newFolder()
        StandIns.start("/api/v1/reports" to ReportHandler(reports, perHour))
        // Reached as a person does: a Controller's Settings → App → Report a problem.
        clearViewModelFactory() // a class before this one may have left its Application there
        // commit writes the role before the activity reads it, so the app opens as a Controller.
        app.getSharedPreferences("FendaDexTimer", 0).edit().putString("role", "controller").commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithContentDescription("Settings").performClick()
        // The row may lie below the fold, so its click action is invoked directly.
        compose.onNodeWithText("Report a problem").performSemanticsAction(SemanticsActions.OnClick)
        // An empty description cannot be sent.
        compose.onNodeWithText("Send").assertHasNoClickAction()
        // The field is found by its set-text action and the start of its hint.
        compose.onNode(hasSetTextAction() and hasText("What happened", substring = true)).performTextInput("The clock froze")
        compose.onNodeWithText("Send").performScrollTo().performClick()
        // The answer comes back from the server thread, so the expected text is polled for up to
        // 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(expect, substring = true).fetchSemanticsNodes().isNotEmpty() }
        return reports
    }

    @Test fun aReportReachesTheServerAndItsNumberIsShown() {
        // With a limit of 5 the first report is accepted and numbered 1.
        val reports = sendReport(5, "the report was sent (no. 1)")
        val kept = File(reports, "report-1.txt").readText()
        // The stored request holds both the typed description and a part named live-tape.log.
        assertTrue(kept.contains("The clock froze") && kept.contains("filename=\"live-tape.log\""))
    }

    @Test fun theRateLimitAnswerShowsItsMessage() {
        // With a limit of 0 the first report is already over the limit, and the form shows the
        // rate-limit message.
        sendReport(0, "Too many reports in a short time")
    }
}
