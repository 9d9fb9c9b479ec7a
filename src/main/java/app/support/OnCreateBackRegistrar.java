package app.support;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fendadex.timer.MainActivity;

/**
 * Observer that binds the platform back dispatcher once the activity reaches ON_CREATE, and only
 * then.
 */
public final class OnCreateBackRegistrar implements LifecycleEventObserver {
    public final BackPressDispatcher dispatcher;
    public final MainActivity activity;

    public OnCreateBackRegistrar(BackPressDispatcher dispatcher, MainActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override 
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher invokedDispatcher = BackDispatcherHelper.getBackInvokedDispatcher(this.activity);
            BackPressDispatcher backPressDispatcher = this.dispatcher;
            backPressDispatcher.invokedDispatcher = invokedDispatcher;
            // Re-applies the current enabled state, so callbacks enabled before ON_CREATE take
            // effect now.
            backPressDispatcher.updateInvokedCallback(backPressDispatcher.hasEnabledCallbacks);
        }
    }
}
