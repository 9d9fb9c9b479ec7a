/*
 * Handles two broadcasts: install-session status results, which it turns into UpdateInstaller
 * states, and the system's notice that this app's package was replaced, which it answers with a
 * notification that reopens MainActivity. Failures reach setState through
 * UpdateInstaller.mainHandler, while success and abort call setState directly from onReceive.
 * Translations are loaded before any of the notification's localized text is built.
 */
package com.fendadex.timer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import app.timer.Failed
import app.timer.UpdateReady
import app.timer.FendaDexHelpers
import app.timer.Translations
import app.timer.UpdateInstaller

class UpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.fendadex.timer.UPDATE_STATUS" -> {
                // A missing status extra defaults to STATUS_FAILURE, so it falls to the else
                // branch and is reported as Failed.
                val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                when(status) {
                    // The installer needs the user to confirm before it goes on.
                    PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                        @Suppress("DEPRECATION")
                        val confirmation = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                        try {
                            // A receiver context has no activity task, so NEW_TASK is needed to
                            // start the confirmation screen. If the extra is null, nothing starts
                            // and the state stays as it was.
                            confirmation?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.let { context.startActivity(it) }
                        } catch (e: Exception) {
                            // Only the exception's class name becomes the failure message, not its
                            // text.
                            val message = e::class.java.simpleName
                            UpdateInstaller.mainHandler.post { UpdateInstaller.setState(Failed(message)) }
                        }
                    }
                    PackageInstaller.STATUS_SUCCESS -> {
                        UpdateInstaller.setState(UpdateReady.INSTANCE)
                    }
                    // A cancelled install goes back to UpdateReady rather than showing an error.
                    PackageInstaller.STATUS_FAILURE_ABORTED -> {
                        UpdateInstaller.setState(UpdateReady.INSTANCE)
                    }
                    else -> {
                        // This may be null when the installer sent no message, and it is passed to
                        // Failed as is.
                        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                        UpdateInstaller.mainHandler.post { UpdateInstaller.setState(Failed(message)) }
                    }
                }
            }
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Translations.load(context)
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Before Android 13 posting needs no runtime permission. From Android 13 on, the
                // notification is skipped entirely unless POST_NOTIFICATIONS has been granted.
                val canPost = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED
                if (canPost) {
                    nm.createNotificationChannel(NotificationChannel(
                        "updates",
                        FendaDexHelpers.localize("Updates"),
                        NotificationManager.IMPORTANCE_HIGH))
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching
                    // PendingIntent. FLAG_IMMUTABLE keeps other apps from altering the intent.
                    val pi = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                    val notification = Notification.Builder(context, "updates")
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(FendaDexHelpers.localize("Timer is updated to %@", "0.2.0"))
                        .setContentText(FendaDexHelpers.localize("Tap to open it again."))
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .build()
                    // The fixed id 1 makes a later update replace this notification instead of
                    // adding a second one.
                    nm.notify(1, notification)
                }
            }
        }
    }
}
