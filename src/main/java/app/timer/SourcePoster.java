/*
 * A Runnable that calls sourceFn, casts the result to String, and posts onto handler the Runnable
 * that ReportTaskKt.reportFinished builds from that text, the fallback, the store and the two
 * states.
 */
package app.timer;

import android.os.Handler;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SourcePoster implements Runnable {
    public final Function0 fallbackFn;
    public final Handler handler;
    public final MutableState stateB;
    public final Function0 sourceFn;
    public final MutableState stateA;
    public final TimerEngineHost store;

    public SourcePoster(Function0 sourceFn, Handler handler, Function0 fallbackFn, TimerEngineHost store, MutableState stateA, MutableState stateB) {
        this.sourceFn = sourceFn;
        this.handler = handler;
        this.fallbackFn = fallbackFn;
        this.store = store;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    // Reads the source off the handler thread and posts the report back to it.
    @Override
    public final void run() {
        // sourceFn runs on whatever thread runs this Runnable. A result that is not a String
        // throws ClassCastException before anything is posted.
        this.handler.post(ReportTaskKt.reportFinished((String) this.sourceFn.invoke(), this.fallbackFn, this.store, this.stateA, this.stateB));
    }
}
