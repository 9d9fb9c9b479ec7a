/*
 * Reads the built manifest and resources through PackageManager and Context, as the app would at
 * runtime. It checks which receiver takes the update broadcasts, which activity launches, which
 * permissions are requested and that the invalid-package string is not blank.
 */
package com.fendadex.timer

import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest and resources that the build makes, as Android reads them for the app. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun updateBroadcastsReachTheReceiverAndTheLauncherIsMainActivity() {
        val pm = context.packageManager
        // Within this package, both the app's own status action and the package-replaced broadcast
        // must resolve to exactly one receiver.
        for (action in listOf("com.fendadex.timer.UPDATE_STATUS", Intent.ACTION_MY_PACKAGE_REPLACED)) {
            val receivers = pm.queryBroadcastReceivers(Intent(action).setPackage(context.packageName), 0)
            // The action is the failure message, so a failing run names the broadcast that went
            // astray.
            assertEquals(action, listOf("com.fendadex.timer.UpdateReceiver"), receivers.map { it.activityInfo.name })
        }
        val launcher = pm.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("com.fendadex.timer.MainActivity", launcher.component!!.className)
        // requestedPermissions lists what the manifest asks for, not what has been granted.
        val granted = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(granted.containsAll(listOf("android.permission.INTERNET", "android.permission.REQUEST_INSTALL_PACKAGES")))
        assertTrue(context.getString(R.string.update_invalid_package).isNotBlank())
    }
}
