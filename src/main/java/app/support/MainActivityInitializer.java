package app.support;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.y_2;

import com.fendadex.timer.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for activity-scoped objects, selected by kind. Each kind returns a different type,
 * so callers must cast to match.
 */
public final class MainActivityInitializer extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Intent extras become the default arguments. A null intent yields null defaults.
                return new SavedStateViewModelFactory(mainActivity.getApplication(), mainActivity, mainActivity.getIntent() != null ? mainActivity.getIntent().getExtras() : null);
            case 1:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                MainActivity drawnActivity = this.activity;
                // The tracker reports full drawing through kind 1, run via the activity's
                // draw-synced executor.
                return new FullyDrawnTracker(drawnActivity.fullyDrawnExecutor, new MainActivityInitializer(drawnActivity, 1));
            case 3:
                MainActivity backActivity = this.activity;
                BackPressDispatcher dispatcher = new BackPressDispatcher(new y_2(2, backActivity));
                // Back-invoked dispatching exists only on API 33 and up. Older versions get the
                // dispatcher without platform binding.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread, so off-main callers
                    // post the registration.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new BackgroundTask(0, backActivity, dispatcher));
                    } else {
                        backActivity.lifecycleRegistry.addObserver(new OnCreateBackRegistrar(dispatcher, backActivity));
                    }
                }
                return dispatcher;
            case 4:
                return (u0_2) this.activity.defaultFactory.getValue();
            case 5:
                return this.activity.getModelStore();
            default:
                return this.activity.getCreationExtras();
        }
    }
}
