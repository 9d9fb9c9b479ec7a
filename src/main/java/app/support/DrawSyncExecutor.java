package app.support;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.y_2;

import com.fendadex.timer.MainActivity;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs submitted work on the next frame draw. The draw listener is removed once full drawing is
 * reported, or after the deadline passes with nothing queued.
 */
public final class DrawSyncExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final MainActivity activity;
    public Runnable pendingRunnable;
    public boolean listening;
    public final long deadline;

    public DrawSyncExecutor(MainActivity mainActivity) {
        this.activity = mainActivity;
        // The deadline is ten seconds after construction, in uptime, so wall-clock changes do not
        // move it.
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void attach(View view) {
        if (!this.listening) {
            this.listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // Only the latest runnable is kept, so a second execute before a draw replaces the first.
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // While attached, a redraw is forced to reach onDraw. invalidate must run on the main
        // thread, so postInvalidate is used elsewhere.
        if (this.listening) {
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Not attached yet, so the work is deferred to the next animation frame.
        decorView.postOnAnimation(new y_2(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            boolean reported;
            FullyDrawnTracker tracker = (FullyDrawnTracker) this.activity.fullyDrawnTracker.getValue();
            synchronized (tracker.lock) {
                reported = tracker.reported;
            }
            // Once reported, no more draws are needed. Removal is posted because a draw listener
            // cannot be removed from inside onDraw.
            if (reported) {
                this.listening = false;
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Idle past the deadline: detach so the listener does not run on every frame forever.
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.listening = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
