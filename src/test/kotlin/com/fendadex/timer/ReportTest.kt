package com.fendadex.timer

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.timer.FendaDexHelpers
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ReportHandler

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val tmp = TemporaryFolder()

    @After fun stop() = StandIns.stop()

    /** The report form against a report stand-in that takes [perHour] reports an hour. */
    private fun sendReport(perHour: Int, expect: String): File {
        val reports = tmp.newFolder()
        StandIns.start("/api/v1/reports" to ReportHandler(reports, perHour))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { FendaDexHelpers.showReportProblem(activity.viewModel, {}, currentComposer, 0) }
        // An empty description cannot be sent.
        compose.onNodeWithText("Send").assertHasNoClickAction()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("The clock froze")
        compose.onNodeWithText("Send").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(expect, substring = true).fetchSemanticsNodes().isNotEmpty() }
        return reports
    }

    @Test fun aReportReachesTheServerAndItsNumberIsShown() {
        val reports = sendReport(5, "the report was sent (no. 1)")
        val kept = File(reports, "report-1.txt").readText()
        assertTrue(kept.contains("The clock froze") && kept.contains("filename=\"live-tape.log\""))
    }

    @Test fun theRateLimitAnswerShowsItsMessage() {
        sendReport(0, "Too many reports in a short time")
    }
}
