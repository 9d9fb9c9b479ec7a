/*
 * Drives the in-app update against a local HTTPS test server. An offer is fetched and shown, and
 * declined builds stay hidden. The permission requests come in order before the download. A
 * downloaded file is checked against the installed package's version and signer before any install
 * session, and the install status broadcasts and the package-replaced notice reach UpdateReceiver.
 * UpdateInstaller's state is shared by these tests and outlives each one, so the teardown puts it
 * back to UpdateReady and stops the server.
 */
package com.fendadex.timer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInstaller
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.support.BackgroundTask
import app.timer.*
import com.sun.net.httpserver.HttpHandler
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.UpdateHandler

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val tmp = TemporaryFolder()
    /**
     * A getter, so each test uses its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() { StandIns.stop(); UpdateInstaller.setState(UpdateReady.INSTANCE) } // a new start begins at UpdateReady

    /**
     * True while the offer dialog's title is on screen.
     */
    private fun offered() = compose.onAllNodesWithText("Timer 0.3.0 is available").fetchSemanticsNodes().isNotEmpty()

    @Test fun anOfferIsShownAndDeclinedAndNotShownAgain() {
        // A file named 0.3.0-600.apk; the offer then reads 0.3.0, and declining it stores build
        // 600.
        val updates = tmp.newFolder().also { File(it, "0.3.0-600.apk").writeBytes(ByteArray(10)) }
        val served = AtomicInteger()
        val handler = UpdateHandler(updates)
        // Counts each request only after the handler has answered it.
        StandIns.start("/api/v1/updates" to HttpHandler { handler.handle(it); served.incrementAndGet() })
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitUntil(10_000) { offered() }
        compose.onNodeWithText("Later").performClick()
        compose.waitForIdle()
        assertFalse(offered())
        assertEquals(600, first.get().viewModel.prefs.getInt("declinedUpdateBuild", 0))
        first.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java).setup() // the next start checks again
        // A second request shows that the new start did check again.
        compose.waitUntil(10_000) { served.get() == 2 }
        // Gives any offer time to render before checking there is none.
        Thread.sleep(300); compose.waitForIdle()
        assertFalse(offered())
    }

    @Test fun updateAsksForTheInstallAndNotificationPermissionsThenStarts() {
        val updates = UpdateHandler(tmp.newFolder().also { File(it, "0.3.0-600.apk").writeBytes(ByteArray(10)) })
        // One handler serves both the update check and the file download.
        StandIns.start("/api/v1/updates" to updates, "/files/" to updates)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.waitUntil(10_000) { offered() }
        compose.onNodeWithText("Update").performClick()
        compose.waitForIdle()
        // The first step is the system screen that allows installs from this app.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true) // the person allows it and comes back
        // The result code is CANCELED, yet the flow goes on because installs are now allowed.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        val ask = shadowOf(app).nextStartedActivity
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), ask.getStringArrayExtra(names)?.toList())
        // -1 is PackageManager.PERMISSION_DENIED.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra(names, ask.getStringArrayExtra(names))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(-1))) // refused: it starts all the same
        // The download has begun as soon as the permission answer is handled.
        assertTrue(UpdateInstaller.state.value is Downloading)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); UpdateInstaller.state.value is Failed } // the 10 bytes are no package
    }

    @Test fun withNoBrowserTheFailedOfferStaysAndSaysWhy() {
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        UpdateInstaller.setState(Failed("The update could not be downloaded"))
        vm.availableUpdate.value = UpdateInfo("0.3.0", 600, "", "https://updates.example/files/0.3.0-600.apk")
        // With activity checks on, starting an activity that nothing resolves throws
        // ActivityNotFoundException.
        shadowOf(app).checkActivities(true) // no app opens the link
        compose.onNodeWithText("Open in the browser").performClick()
        compose.waitForIdle()
        // The offer stays on screen and the failure names the exception.
        assertTrue(offered() && UpdateInstaller.state.value == Failed("ActivityNotFoundException"))
    }

    @Test fun anOlderOrDeclinedBuildIsNotOffered() {
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        vm.prefs.edit().putInt("declinedUpdateBuild", 600).apply()
        // With build 600 declined, 594 and 600 are not offered and 601 is.
        for ((build, offer) in listOf(594 to false, 600 to false, 601 to true)) {
            // Cleared each round, so a leftover offer cannot pass as a new one.
            vm.availableUpdate.value = null
            BackgroundTask(2, UpdateInfo("v", build, "", "https://updates.example/v.apk"), vm).run()
            assertEquals("build $build", offer, vm.availableUpdate.value != null)
        }
    }

    /**
     * Runs the update as the dialog's Install does and returns the states it went through, until [done].
     * Robolectric's session commit answers at once with an empty status intent (the receiver's Failed(null)),
     * which may land before or after the worker's Installing, so the good case waits for Installing itself.
     */
    private fun update(info: UpdateInfo, done: (UpdateState) -> Boolean = { it is Installing || it is Failed }): List<UpdateState> {
        // Starts from UpdateReady so states from an earlier run are not counted.
        UpdateInstaller.setState(UpdateReady.INSTANCE)
        UpdateInstaller.startUpdate(app, info)
        val seen = mutableListOf(UpdateInstaller.state.value)
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        // Runs the main looper one task at a time and records the state after each, so short-lived
        // states such as each Downloading percent are caught. After 20 s it returns even if done
        // never held, and the caller's checks then fail.
        while (!done(seen.last()) && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(2) else { looper.runOneTask(); seen += UpdateInstaller.state.value }
        }
        return seen
    }

    /**
     * FLAG_NO_CREATE gives null unless a matching broadcast PendingIntent already exists with this
     * request code, so a non-null result proves one was made for that session id.
     */
    private fun sessionReceiver(id: Int) = PendingIntent.getBroadcast(app, id,
        Intent(app, UpdateReceiver::class.java).setAction("com.fendadex.timer.UPDATE_STATUS"),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)

    @Test fun aDownloadIsCheckedAndOnlyAGoodPackageGoesToASession() {
        // 400_000 bytes, large enough that progress passes through percents between 1 and 99.
        val updates = tmp.newFolder().also { File(it, "0.3.0-600.apk").writeBytes(ByteArray(400_000)) }
        StandIns.start("/files/" to UpdateHandler(updates))
        // The installed app is build 594, signed by "app signer".
        StandIns.installSelf()
        val apk = File(app.cacheDir, "timer-update.apk")
        val info = UpdateInfo("0.3.0", 600, "", "https://updates.example/files/0.3.0-600.apk")
        val installer = app.packageManager.packageInstaller
        // Two bad packages: the installed build with the right signer, and a newer build with
        // another signer. Both must fail with the invalid-package message and open no session.
        for ((version, signer) in listOf(594L to "app signer", 600L to "someone else")) {
            StandIns.archive(apk, "com.fendadex.timer", version, signer)
            val end = update(info).last() as Failed
            assertEquals(app.getString(R.string.update_invalid_package), end.message)
            assertTrue(installer.mySessions.isEmpty())
        }
        // The newer build with the app's signer is the good case.
        StandIns.archive(apk, "com.fendadex.timer", 600, "app signer")
        val seen = update(info) { it is Installing }
        assertEquals(400_000L, apk.length())
        // The message lists every state seen, for example Downloading37, so a failure shows the
        // path taken.
        assertTrue(seen.map { it.javaClass.simpleName + ((it as? Downloading)?.percent ?: "") + ((it as? Failed)?.message ?: "") }.toString(), seen.any { it is Downloading && it.percent in 1..99 } && seen.last() is Installing)
        // Exactly one session exists, and it has a receiver for its id.
        assertNotNull(sessionReceiver(installer.mySessions.single().sessionId))
    }

    @Test fun eachSessionStatusReachesTheReceiver() {
        val cases = listOf(PackageInstaller.STATUS_SUCCESS, PackageInstaller.STATUS_FAILURE_ABORTED,
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE, PackageInstaller.STATUS_PENDING_USER_ACTION)
        for (status in cases) {
            // Each status starts from Installing.
            UpdateInstaller.setState(Installing.INSTANCE)
            val pending = PendingIntent.getBroadcast(app, 7, Intent(app, UpdateReceiver::class.java)
                .setAction("com.fendadex.timer.UPDATE_STATUS"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            // Every status carries the same message and confirm intent; only some cases below read
            // them.
            pending.send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "incompatible")
                .putExtra(Intent.EXTRA_INTENT, Intent("android.content.pm.action.CONFIRM_INSTALL")))
            shadowOf(Looper.getMainLooper()).idle()
            val state = UpdateInstaller.state.value
            // Incompatible fails with the status message. Pending user action stays Installing and
            // starts the confirm intent. Success and aborted return to UpdateReady.
            when (status) {
                PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> assertEquals("incompatible", (state as Failed).message)
                PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                    assertTrue(state is Installing)
                    assertEquals("android.content.pm.action.CONFIRM_INSTALL", shadowOf(app).nextStartedActivity.action)
                }
                else -> assertTrue("status $status", state is UpdateReady)
            }
        }
    }

    @Test fun theUpdatedNotificationIsPostedAfterTheAppIsReplaced() {
        // The permission is granted first so that the notification can be posted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The title names version 0.2.0.
        assertEquals("Timer is updated to 0.2.0", posted.extras.getString("android.title"))
    }
}
