package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import com.fendadex.timer.MainActivity;

import java.util.HashSet;

public final class NotificationHolder {
    public final NotificationManager manager;

    static {
        // Allocated and never kept.
        new HashSet<>();
    }

    /**
     * The manager is looked up once per holder and, being final, is never replaced.
     */
    public NotificationHolder(MainActivity activity) {
        this.manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
