package app.timer;

import java.io.Serializable;

public final class StateUpdater implements Runnable {

    public final Serializable result;
    public final i0.z0_2 loading;
    public final i0.z0_2 code;
    public final i0.z0_2 errorMessage;


    public StateUpdater(Serializable result, i0.z0_2 loading, i0.z0_2 code, i0.z0_2 errorMessage) {
        this.result = result;
        this.loading = loading;
        this.code = code;
        this.errorMessage = errorMessage;
    }


    @Override
    public void run() {
        // loading is cleared whatever the outcome.
        loading.setValue(false);
        // Anything other than a v3.h_2 must be a Number, or the cast throws.
        if (!(this.result instanceof v3.h_2)) {
            Serializable d = this.result;
            code.setValue(((Number) d).intValue());
        }
        Throwable error = v3.i_2.a(this.result);
        if (error != null) {
            // The message may be null, and null is stored as is.
            String message = error.getMessage();
            errorMessage.setValue(message);
        }
    }
}
