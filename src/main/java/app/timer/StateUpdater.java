package app.timer;

import java.io.Serializable;
import androidx.compose.runtime.MutableState;
import kotlin.Result;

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
        // Anything other than a Result.Failure must be a Number, or the cast throws.
        if (!(this.result instanceof Result.Failure)) {
            Serializable d = this.result;
            code.setValue(((Number) d).intValue());
        }
        Throwable error = this.result instanceof Result.Failure ? ((Result.Failure) this.result).exception : null;
        if (error != null) {
            // The message may be null, and null is stored as is.
            String message = error.getMessage();
            errorMessage.setValue(message);
        }
    }
}
