package app.timer;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.fendadex.timer.MainActivity;

public final class FullscreenJob extends c4.i_2 implements j4.e_2 {

    public final MainActivity activity;
    public final boolean fullscreen;

    public FullscreenJob(MainActivity activity, boolean z, a4.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fullscreen = z;
    }


    @Override
    public final Object f(Object obj, Object obj2) {
        t4.u_2 scope = (t4.u_2) obj;

        // Runs m on a fresh instance made by h, not on this one.
        FullscreenJob fullscreen = (FullscreenJob) h((a4.d_2) obj2, scope);
        v3.m_2 unit = v3.m_2.a;
        fullscreen.m(unit);
        return unit;
    }


    @Override
    public final a4.d_2 h(a4.d_2 continuation, Object obj) {
        return new FullscreenJob(this.activity, this.fullscreen, continuation);
    }


    @Override
    public final Object m(Object obj) {
        n.d0.D(obj);
        int i = MainActivity.$stable;
        // Read on each run, so the flag added or cleared below follows whether a timer is active
        // at that moment.
        boolean z = activity.viewModel().activeTimer() != null;
        // 128 is FLAG_KEEP_SCREEN_ON
        if (z) {
            activity.getWindow().addFlags(128);
        } else {
            activity.getWindow().clearFlags(128);
        }

        k1.c_2 systemBarsController;
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        androidx.lifecycle.b0_2 viewTreeHolder = new androidx.lifecycle.b0_2(decor);
        int sdkVersion = Build.VERSION.SDK_INT;
        // The controller type switches at SDK 30. Either one gets the same N call, then z or O
        // depending on fullscreen.
        if (sdkVersion >= 30) {
            systemBarsController = new b3.v0_2(window, viewTreeHolder);
        } else {
            systemBarsController = new b3.t0_2(window, viewTreeHolder);
        }
        systemBarsController.N();
        boolean showBars = this.fullscreen;
        if (showBars) {
            systemBarsController.z();
        } else {
            systemBarsController.O();
        }
        return v3.m_2.a;
    }

}
