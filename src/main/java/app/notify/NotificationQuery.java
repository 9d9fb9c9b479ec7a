package app.notify;

import android.app.NotificationManager;

/**
 * Both helpers only forward to the manager, so every caller needs a non-null manager.
 */
public abstract class NotificationQuery {
    public static boolean notificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }

    public static int importance(NotificationManager manager) {
        return manager.getImportance();
    }
}
