package app.timer;

import android.os.Handler;

/**
 * Body of the feedback form. Once reportId holds a number it shows a thank-you with Done; before
 * that it shows the report fields and Send.
 */
public final class FeedbackForm implements j4.e_2 {
    public final j4.a_2 onSend;
    public final TimerViewModel controller;
    public final Handler handler;
    public final i0.z0_2 reportId;
    public final i0.z0_2 reportText;
    public final i0.z0_2 detailsText;
    public final i0.z0_2 errorText;
    public final i0.z0_2 sending;

    public FeedbackForm(
            j4.a_2 onSend,
            TimerViewModel controller,
            Handler handler,
            i0.z0_2 reportId,
            i0.z0_2 reportText,
            i0.z0_2 detailsText,
            i0.z0_2 errorText,
            i0.z0_2 sending) {
        this.onSend = onSend;
        this.controller = controller;
        this.handler = handler;
        this.reportId = reportId;
        this.reportText = reportText;
        this.detailsText = detailsText;
        this.errorText = errorText;
        this.sending = sending;
    }

    @Override
    public final Object f(Object composerArg, Object dirtyArg) {
        i0.p_2 composer = (i0.p_2) composerArg;
        int dirty = (Integer) dirtyArg;
        // When this check fails, nothing is emitted and the group is skipped through R().
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            i0.z0_2 reportId = this.reportId;
            Integer reportIdValue = (Integer) reportId.getValue();
            u0.m_2 companion = u0.m_2.a;
            i0.u0_2 empty = i0.k_2.a;
            // A non-null reportId means the report was accepted. Its number is shown in the
            // thank-you text.
            if (reportIdValue != null) {
                composer.W(320019233);
                f0.b2_2.b(
                        Helpers.localize(
                                "Thank you – the report was sent (no. %ld).", reportIdValue),
                        null,
                        Palette.INFO_BLUE,
                        n.s_2.r(17),
                        h2.k_2.h,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026);
                String doneLabel = Helpers.localize("Done");
                u0.p_2 fullWidth =
                        androidx.compose.foundation.layout.c_2.c(companion, 1.0f);
                float doneHeight = 50;
                j4.a_2 onSend = this.onSend;
                // The Done wrapper is rebuilt only when onSend changes; otherwise the remembered
                // one is reused.
                boolean changed = composer.g(onSend);
                Object remembered = composer.L();
                if (changed || remembered == empty) {
                    remembered = new InvokeWrapper(onSend, 0);
                    composer.f0(remembered);
                }
                TimerComposablesKt.HoldToConfirmButton(
                        doneLabel,
                        fullWidth,
                        null,
                        0L,
                        0L,
                        false,
                        false,
                        doneHeight,
                        (j4.a_2) remembered,
                        composer,
                        12582960,
                        124);
                composer.p(false);
            } else {
                composer.W(320309858);
                i0.z0_2 reportText = this.reportText;
                String reportTextValue = (String) reportText.getValue();
                Object reportHandler = composer.L();
                // Created once for the composition and bound to reportText. Unlike the send task,
                // it is never rebuilt.
                if (reportHandler == empty) {
                    reportHandler = new TimerInputHandler(reportText, 3);
                    composer.f0(reportHandler);
                }
                // The report field spans the full width with a height of 150.
                f0.w0_2.a(
                        reportTextValue,
                        (j4.c_2) reportHandler,
                        androidx.compose.foundation.layout.c_2.a(
                                androidx.compose.foundation.layout.c_2.c(
                                        companion, 1.0f),
                                Float.NaN,
                                150),
                        false,
                        null,
                        Helpers.REPORT_PLACEHOLDER,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1573296,
                        0,
                        8388536);
                i0.z0_2 detailsText = this.detailsText;
                String detailsTextValue = (String) detailsText.getValue();
                Object detailsHandler = composer.L();
                // Same pattern as the report field, bound to detailsText.
                if (detailsHandler == empty) {
                    detailsHandler = new TimerInputHandler(detailsText, 4);
                    composer.f0(detailsHandler);
                }
                f0.w0_2.a(
                        detailsTextValue,
                        (j4.c_2) detailsHandler,
                        androidx.compose.foundation.layout.c_2.c(
                                companion, 1.0f),
                        false,
                        null,
                        Helpers.DETAILS_PLACEHOLDER,
                        null,
                        false,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1573296,
                        12582912,
                        8257464);
                Helpers.SentNote(
                        Helpers.localize("Sent with the report:"),
                        Helpers.localize(
                                "The state of the connection is attached too. Names of programme items and messages are not sent."),
                        Helpers.SENT_NOTE_ICON,
                        composer,
                        384,
                        0);
                i0.z0_2 errorText = this.errorText;
                String errorTextValue = (String) errorText.getValue();
                // The two branches use different group keys, so showing or hiding the error keeps
                // the rest of the layout's slots stable.
                if (errorTextValue == null) {
                    composer.W(321006272);
                    composer.p(false);
                } else {
                    composer.W(321006273);
                    f0.b2_2.b(
                            errorTextValue,
                            null,
                            Palette.ERROR_RED,
                            n.s_2.r(14),
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3456,
                            0,
                            131058);
                    composer.p(false);
                }
                // Send is disabled while sending is true and when reportText fails the c0 check.
                boolean canSend = !s4.f_2.c0((String) reportText.getValue())
                        && !((Boolean) this.sending.getValue()).booleanValue();
                String sendLabel =
                        ((Boolean) this.sending.getValue()).booleanValue()
                                ? Helpers.localize("Sending…")
                                : Helpers.localize("Send");
                u0.p_2 fullWidth2 =
                        androidx.compose.foundation.layout.c_2.c(companion, 1.0f);
                // The button colour follows canSend, so a disabled button looks different.
                long buttonColor =
                        canSend ? Palette.DANGER_BLUE : Palette.WARM_ORANGE;
                float sendHeight = 50;
                TimerViewModel controller = this.controller;
                // The send task is rebuilt when the controller or the handler changes. It gets
                // every state holder this form reads, plus the handler.
                boolean changed2 = composer.i(controller) | composer.i(this.handler);
                Object sendAction = composer.L();
                if (changed2 || sendAction == empty) {
                    DebugReportTask task = new DebugReportTask(
                            controller,
                            this.sending,
                            this.errorText,
                            this.reportText,
                            this.detailsText,
                            this.handler,
                            this.reportId);
                    composer.f0(task);
                    sendAction = task;
                }
                j4.a_2 onSend2 = (j4.a_2) sendAction;
                TimerComposablesKt.HoldToConfirmButton(
                        sendLabel,
                        fullWidth2,
                        null,
                        buttonColor,
                        0L,
                        false,
                        canSend,
                        sendHeight,
                        onSend2,
                        composer,
                        12582960,
                        52);
                composer.p(false);
            }
        } else {
            // Skipped pass: nothing is redrawn.
            composer.R();
        }
        return v3.m_2.a;
    }
}
