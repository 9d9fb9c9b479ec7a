package app.timer;

import java.io.Serializable;
import androidx.compose.runtime.MutableState;

public final class ReportResultTask implements Runnable {

    public final Serializable result;
    public final MutableState sending;
    public final MutableState reportId;
    public final MutableState errorMessage;


    public ReportResultTask(Serializable result, MutableState sending, MutableState reportId, MutableState errorMessage) {
        this.result = result;
        this.sending = sending;
        this.reportId = reportId;
        this.errorMessage = errorMessage;
    }


    @Override
    public void run() {
        // sending is cleared whatever the outcome.
        sending.setValue(false);
        // result is the report id (a Number) or the failure (a Throwable); anything else throws at
        // the cast.
        if (!(this.result instanceof Throwable)) {
            reportId.setValue(((Number) this.result).intValue());
        }
        Throwable error = this.result instanceof Throwable ? (Throwable) this.result : null;
        if (error != null) {
            // The message may be null, and null is stored as is.
            errorMessage.setValue(error.getMessage());
        }
    }
}
