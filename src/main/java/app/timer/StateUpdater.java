package app.timer;

import java.io.Serializable;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements Runnable {

    public final Serializable result;
    public final MutableState loading;
    public final MutableState code;
    public final MutableState errorMessage;


    public StateUpdater(Serializable result, MutableState loading, MutableState code, MutableState errorMessage) {
        this.result = result;
        this.loading = loading;
        this.code = code;
        this.errorMessage = errorMessage;
    }


    @Override
    public void run() {
        // loading is cleared whatever the outcome.
        loading.setValue(false);
        // result is the report id (a Number) or the failure (a Throwable); anything else throws at
        // the cast.
        if (!(this.result instanceof Throwable)) {
            code.setValue(((Number) this.result).intValue());
        }
        Throwable error = this.result instanceof Throwable ? (Throwable) this.result : null;
        if (error != null) {
            // The message may be null, and null is stored as is.
            errorMessage.setValue(error.getMessage());
        }
    }
}
