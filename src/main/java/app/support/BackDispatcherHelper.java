package app.support;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.fendadex.timer.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BackDispatcherHelper {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(MainActivity mainActivity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = mainActivity.getOnBackInvokedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");
        return onBackInvokedDispatcher;
    }

    /**
     * Registers at priority 1,000,000, which runs ahead of default-priority (0) callbacks. It does
     * nothing for a null callback or a view with no dispatcher.
     */
    public static final void registerOverlayCallback(s2.t_2 view, OnBackCallback onBackCallback) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (onBackCallback != null && (findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher()) != null) {
            findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1_000_000, onBackCallback);
        }
    }

    /**
     * Mirrors registration. The same null checks make it a no-op where nothing could have been
     * registered.
     */
    public static final void unregisterOverlayCallback(s2.t_2 view, OnBackCallback onBackCallback) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (onBackCallback != null && (findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher()) != null) {
            findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackCallback);
        }
    }

    /**
     * Priority 0 is the default priority. Arguments are cast, so a wrong type throws
     * ClassCastException.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
