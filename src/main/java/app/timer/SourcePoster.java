package app.timer;

import android.os.Handler;

public final class SourcePoster implements Runnable {
    public final j4.a_2 fallbackFn;
    public final Handler handler;
    public final i0.z0_2 stateB;
    public final j4.a_2 sourceFn;
    public final i0.z0_2 stateA;
    public final TimerController2 store;

    public SourcePoster(j4.a_2 sourceFn, Handler handler, j4.a_2 fallbackFn, TimerController2 store, i0.z0_2 stateA, i0.z0_2 stateB) {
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
        j4.a_2 source = this.sourceFn;
        // The cast to String throws on any other result type, and then nothing is posted. A null
        // result is passed on as is.
        this.handler.post(new ReportTask((String) source.b(), this.fallbackFn, this.store, this.stateA, this.stateB));
    }
}
