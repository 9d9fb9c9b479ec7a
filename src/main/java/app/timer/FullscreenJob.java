package app.timer;

import android.view.View;
import android.view.Window;

import com.fendadex.timer.MainActivity;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FullscreenJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    public final boolean fullscreen;

    public FullscreenJob(MainActivity activity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fullscreen = z;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;

        // Runs invokeSuspend on a fresh instance made by create, not on this one.
        FullscreenJob fullscreen = (FullscreenJob) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fullscreen.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FullscreenJob(this.activity, this.fullscreen, continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = MainActivity.$stable;
        // Read on each run, so the flag added or cleared below follows whether a timer is active
        // at that moment.
        boolean z = activity.getViewModel().timer() != null;
        // 128 is FLAG_KEEP_SCREEN_ON
        if (z) {
            activity.getWindow().addFlags(128);
        } else {
            activity.getWindow().clearFlags(128);
        }

        WindowInsetsControllerCompat systemBarsController;
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        // The controller type switches at SDK 30 (inside the WindowInsetsControllerCompat
        // constructor, which also makes the SoftwareKeyboardControllerCompat for decor). Either one
        // gets the same setSystemBarsBehavior call, then hide or show depending on fullscreen.
        systemBarsController = new WindowInsetsControllerCompat(window, decor);
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        boolean showBars = this.fullscreen;
        if (showBars) {
            systemBarsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            systemBarsController.show(WindowInsetsCompat.Type.systemBars());
        }
        return Unit.INSTANCE;
    }

}
