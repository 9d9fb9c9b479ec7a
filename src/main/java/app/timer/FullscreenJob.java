/*
 * Coroutine body that brings a MainActivity window in line with the timer state and a fullscreen
 * flag. invokeSuspend keeps the screen on while the activity's view model reports a timer and
 * clears that flag otherwise, then sets swipe-to-reveal bar behavior and hides or shows the system
 * bars. invoke runs that body straight through without suspending and returns Unit.
 */
package app.timer;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation that the coroutine machinery
     * calls.
     */
    public FullscreenJob(MainActivity activity, boolean fullscreen, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fullscreen = fullscreen;
    }


    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;

        // Runs invokeSuspend on a fresh instance made by create, not on this one.
        FullscreenJob job = (FullscreenJob) create(scope, (Continuation) continuationArg);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured activity and flag carry over to the new instance, bound to the given
        // continuation; the scope argument is not kept.
        return new FullscreenJob(this.activity, this.fullscreen, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Screen-on follows timer() alone and not the fullscreen flag, so with fullscreen false
        // and a running timer the bars show while the screen still stays on.
        boolean timerActive = activity.getViewModel().timer() != null;
        if (timerActive) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        // The controller type switches at SDK 30 (inside the WindowInsetsControllerCompat
        // constructor, which also makes the SoftwareKeyboardControllerCompat for decor). Either one
        // gets the same setSystemBarsBehavior call, then hide or show depending on fullscreen.
        WindowInsetsControllerCompat systemBarsController = new WindowInsetsControllerCompat(window, decor);
        // With this behavior a swipe reveals hidden bars only for a while, so fullscreen mode
        // returns on its own.
        systemBarsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (this.fullscreen) {
            systemBarsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            systemBarsController.show(WindowInsetsCompat.Type.systemBars());
        }
        return Unit.INSTANCE;
    }

}
