/*
 * Composes the body of the feedback dialog from shared MutableState values. Once reportId holds a
 * number, it shows a thank-you line with that number and a Done button wired to onSend. Until then
 * it shows the report and details fields, a note on what is attached, any error text and a Send
 * button. The Send action is a DebugReportTask that receives the controller, the handler and every
 * state, and the form switches to the thank-you view as soon as reportId becomes non-null.
 */
package app.timer;

import android.os.Handler;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.material3.TextBridge;

public final class FeedbackForm implements Function2 {
    /**
     * Run by the Done button after a report has been sent.
     */
    public final Function0 onSend;
    public final TimerViewModel controller;
    public final Handler handler;
    /**
     * Null until a report number is known; a value switches the form to the thank-you view.
     */
    public final MutableState reportId;
    public final MutableState reportText;
    public final MutableState detailsText;
    /**
     * Shown in red below the fields when non-null.
     */
    public final MutableState errorText;
    /**
     * True while a send is running; it disables Send and changes its label.
     */
    public final MutableState sending;

    public FeedbackForm(
            Function0 onSend,
            TimerViewModel controller,
            Handler handler,
            MutableState reportId,
            MutableState reportText,
            MutableState detailsText,
            MutableState errorText,
            MutableState sending) {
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
    public final Object invoke(Object composerArg, Object dirtyArg) {
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) dirtyArg;
        // When this check fails, nothing is emitted and the group is skipped through skipToGroupEnd().
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Integer reportIdValue = (Integer) this.reportId.getValue();
            Modifier.Companion companion = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            // Each branch has its own replace group with a distinct key, so switching from the
            // form to the thank-you view replaces the content instead of reusing its slots.
            if (reportIdValue != null) {
                composer.startReplaceGroup(320019233);
                TextBridge.text(
                        FendaDexHelpers.localize(
                                "Thank you – the report was sent (no. %ld).", reportIdValue),
                        null,
                        Palette.DANGER_BLUE,
                        TextUnitKt.getSp(17),
                        FontWeight.Companion.getMedium(),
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
                String doneLabel = FendaDexHelpers.localize("Done");
                Modifier fullWidth =
                        SizeKt.fillMaxWidth(companion, 1.0f);
                // Same 50 height as the Send button in the other branch.
                float doneHeight = 50;
                // The Done action is rebuilt only when onSend changes or nothing is stored yet, so
                // recompositions reuse the same InvokeWrapper.
                boolean changed = composer.changed(this.onSend);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new InvokeWrapper(this.onSend, 0);
                    composer.updateRememberedValue(remembered);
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
                        (Function0) remembered,
                        composer,
                        12582960,
                        124);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(320309858);
                String reportTextValue = (String) this.reportText.getValue();
                Object reportHandler = composer.rememberedValue();
                // The handler is created once for this slot and never rebuilt; its only inputs are
                // the reportText state and a constant.
                if (reportHandler == empty) {
                    reportHandler = new TimerInputHandler(this.reportText, 3);
                    composer.updateRememberedValue(reportHandler);
                }
                // The report field fills the width with a minimum height of 150, and NaN leaves
                // the minimum width unspecified.
                OutlinedTextFieldKt.OutlinedTextField(
                        reportTextValue,
                        (Function1) reportHandler,
                        SizeBridge.defaultMinSize(
                                SizeKt.fillMaxWidth(
                                        companion, 1.0f),
                                Float.NaN,
                                150),
                        false,
                        false,
                        null,
                        (Function2) FendaDexHelpers.LAMBDA_CACHE_AG,
                        null,
                        null,
                        null,
                        null,
                        null,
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
                        null,
                        composer,
                        1573296,
                        0,
                        0,
                        8388536);
                String detailsTextValue = (String) this.detailsText.getValue();
                Object detailsHandler = composer.rememberedValue();
                if (detailsHandler == empty) {
                    // Same pattern as the report field, with detailsText and 4 instead of
                    // reportText and 3.
                    detailsHandler = new TimerInputHandler(this.detailsText, 4);
                    composer.updateRememberedValue(detailsHandler);
                }
                // The details field fills the width but has no minimum height, unlike the report
                // field.
                OutlinedTextFieldKt.OutlinedTextField(
                        detailsTextValue,
                        (Function1) detailsHandler,
                        SizeKt.fillMaxWidth(
                                companion, 1.0f),
                        false,
                        false,
                        null,
                        (Function2) FendaDexHelpers.LAMBDA_CACHE_AH,
                        null,
                        null,
                        null,
                        null,
                        null,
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
                        null,
                        composer,
                        1573296,
                        12582912,
                        0,
                        8257464);
                // Card telling the user what is attached to the report; its content comes from
                // LAMBDA_CACHE_AI.
                FendaDexHelpers.showCardSection(
                        FendaDexHelpers.localize("Sent with the report:"),
                        FendaDexHelpers.localize(
                                "The state of the connection is attached too. Names of programme items and messages are not sent."),
                        FendaDexHelpers.LAMBDA_CACHE_AI,
                        composer,
                        384,
                        0);
                String errorTextValue = (String) this.errorText.getValue();
                // A null error still opens and closes an empty group, so the slot layout has the
                // same shape whether or not an error is shown.
                if (errorTextValue == null) {
                    composer.startReplaceGroup(321006272);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(321006273);
                    TextBridge.text(
                            errorTextValue,
                            null,
                            Palette.ERROR_RED,
                            TextUnitKt.getSp(14),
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
                    composer.endReplaceGroup();
                }
                // Send is disabled while sending is true and when reportText fails the isBlank check.
                boolean canSend = !StringsKt.isBlank((String) this.reportText.getValue())
                        && !((Boolean) this.sending.getValue()).booleanValue();
                // While sending, the label reads Sending… and the button is disabled. When idle,
                // whitespace-only text such as two spaces keeps the button disabled but labelled
                // Send.
                String sendLabel =
                        ((Boolean) this.sending.getValue()).booleanValue()
                                ? FendaDexHelpers.localize("Sending…")
                                : FendaDexHelpers.localize("Send");
                Modifier fullWidth =
                        SizeKt.fillMaxWidth(companion, 1.0f);
                // The color follows canSend, so a disabled button is also drawn in SURFACE_MID.
                long buttonColor =
                        canSend ? Palette.DANGER_BLUE : Palette.SURFACE_MID;
                float sendHeight = 50;
                // Only controller and handler are compared to decide whether to build a new
                // DebugReportTask; otherwise the remembered one is reused.
                boolean changed = composer.changedInstance(this.controller) | composer.changedInstance(this.handler);
                Object sendAction = composer.rememberedValue();
                if (changed || sendAction == empty) {
                    sendAction = new DebugReportTask(
                            this.controller,
                            this.sending,
                            this.errorText,
                            this.reportText,
                            this.detailsText,
                            this.handler,
                            this.reportId);
                    composer.updateRememberedValue(sendAction);
                }
                // canSend goes in beside the color, so the button's state matches its look.
                TimerComposablesKt.HoldToConfirmButton(
                        sendLabel,
                        fullWidth,
                        null,
                        buttonColor,
                        0L,
                        false,
                        canSend,
                        sendHeight,
                        (Function0) sendAction,
                        composer,
                        12582960,
                        52);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
