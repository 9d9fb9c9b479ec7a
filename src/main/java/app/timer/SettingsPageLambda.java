package app.timer;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPageLambda implements Function2 {
    public final UpdateInfo flow;
    public final Context context;
    public final MutableState permissionState;
    public final UpdateState mode;
    public final TimerViewModel sourceRef;
    public final ManagedActivityResultLauncher onOpen;
    public final ManagedActivityResultLauncher onClose;

    public SettingsPageLambda(UpdateState updateState, Context context, ManagedActivityResultLauncher onOpen, UpdateInfo updateListener, ManagedActivityResultLauncher onClose, TimerViewModel timerViewModel, MutableState permissionState) {
        this.mode = updateState;
        this.context = context;
        this.onOpen = onOpen;
        this.flow = updateListener;
        this.onClose = onClose;
        this.sourceRef = timerViewModel;
        this.permissionState = permissionState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When composer.shouldExecute returns false, nothing is drawn and skipToGroupEnd() is called instead. It receives
        // bit 0 of changed and whether the low two bits differ from 2.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only UpdateReady and Failed draw a button. Any other state opens and closes an empty group,
        // and each branch uses its own group key.
        if (Intrinsics.areEqual(this.mode, UpdateReady.INSTANCE)) {
            composer.startReplaceGroup(-1717632215);
            boolean changedContext = composer.changedInstance(this.context) | composer.changedInstance(this.onOpen) | composer.changed(this.flow);
            boolean invalid = composer.changedInstance(this.onClose) | changedContext;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The launch action is rebuilt only when one of the checked inputs changed or nothing
            // is stored yet. Otherwise recompositions reuse the same instance.
            if (invalid || remembered == empty) {
                remembered = new LaunchAction(this.context, this.onOpen, this.flow, this.onClose, this.permissionState);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AJ, composer, 805306368, 510);
            composer.endReplaceGroup();
        } else if (this.mode instanceof Failed) {
            composer.startReplaceGroup(-1717628992);
            boolean invalid = composer.changedInstance(this.sourceRef) | composer.changedInstance(this.context) | composer.changed(this.flow);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                // Cached under the same rule as the UpdateReady branch, keyed on sourceRef, context
                // and flow.
                remembered = new ClickAction(this.sourceRef, this.context, this.flow, 7);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AK, composer, 805306368, 510);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1706759665);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
