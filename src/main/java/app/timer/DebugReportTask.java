/*
 * Builds a problem report from the trimmed form text plus a short connection log, marks the form
 * as sending, and starts the upload on a new thread. The sending, error and report-ID states are
 * handed to the runnable from ReportTaskKt.sendReport, which updates them through the handler.
 */
package app.timer;

import android.os.Handler;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The Send action of the problem report: marks the form as sending and uploads the report on a new
 * thread. The outcome comes back through the handler (see ReportTaskKt.sendReport).
 */
public final class DebugReportTask implements Function0 {
    public final TimerViewModel viewModel;
    public final MutableState sending;
    public final MutableState errorText;
    public final MutableState reportText;
    public final MutableState detailsText;
    public final Handler handler;
    public final MutableState reportId;

    public DebugReportTask(TimerViewModel viewModel, MutableState sending, MutableState errorText, MutableState reportText, MutableState detailsText, Handler handler, MutableState reportId) {
        this.viewModel = viewModel;
        this.sending = sending;
        this.errorText = errorText;
        this.reportText = reportText;
        this.detailsText = detailsText;
        this.handler = handler;
        this.reportId = reportId;
    }

    @Override
    public final Object invoke() {
        // The flag is set before the report is built or the thread starts, so the form already
        // shows it as sending while the upload runs.
        this.sending.setValue(Boolean.TRUE);
        ProblemReport report = new ProblemReport(StringsKt.trim((String) this.reportText.getValue()).toString(),
                StringsKt.trim((String) this.detailsText.getValue()).toString(), connectionLog(this.viewModel));
        // The upload runs on its own thread, so invoke returns to the click handler without
        // waiting for it.
        new Thread(ReportTaskKt.sendReport(report, this.handler, this.sending, this.errorText, this.reportId)).start();
        return Unit.INSTANCE;
    }

    /**
     * The state of the connection that goes with the report ("Sent with the report"): the role and
     * the link state, with no programme item names and no messages.
     */
    public static String connectionLog(TimerViewModel viewModel) {
        StringBuilder log = new StringBuilder();
        // A null role is written as "none" instead of a key.
        Role role = viewModel.currentRole();
        log.append("role: ").append(role != null ? role.key : "none").append('\n');
        TimerEngineHost timer = viewModel.timer();
        // The port and device-count lines appear only when a hosted timer exists.
        if (timer != null) {
            log.append("port: ").append(timer.getPort()).append('\n');
            log.append("connected devices: ").append(((List) timer.peersState.getValue()).size()).append('\n');
        }
        // The controller client wins when both exist. When neither exists, the log has no paired
        // or connection lines.
        ClientViewModel client = viewModel.controller() != null ? viewModel.controller() : viewModel.display();
        if (client != null) {
            ConnectionState state = client.getConnectionState();
            String text;
            // The three constants are matched by identity and Refused by type. Idle and every
            // other state fall through to "not connected", so a refusal reading "busy" logs as
            // "refused (busy)".
            if (state == ConnectionStates.CONNECTED) {
                text = "connected";
            } else if (state == ConnectionStates.SEARCHING) {
                text = "connecting";
            } else if (state == ConnectionStates.WAITING) {
                text = "waiting to reconnect";
            } else if (state instanceof Refused) {
                text = "refused (" + ((Refused) state).reason + ")";
            } else {
                text = "not connected";
            }
            log.append("paired: ").append(client.getSavedDisplay() != null ? "yes" : "no").append('\n');
            log.append("connection: ").append(text).append('\n');
        }
        return log.toString();
    }
}
