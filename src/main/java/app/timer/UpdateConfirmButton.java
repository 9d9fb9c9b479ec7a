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

/**
 * The confirm button of the update dialog: "Update" while the update can be started, "Open in
 * the browser" after a failure, nothing while it downloads or installs.
 */
public final class UpdateConfirmButton implements Function2 {
    public final UpdateInfo update;
    public final Context context;
    public final MutableState awaitingInstallPermission;
    public final UpdateState updateState;
    public final TimerViewModel viewModel;
    public final ManagedActivityResultLauncher settingsLauncher;
    public final ManagedActivityResultLauncher permissionLauncher;

    public UpdateConfirmButton(UpdateState updateState, Context context, ManagedActivityResultLauncher settingsLauncher, UpdateInfo update, ManagedActivityResultLauncher permissionLauncher, TimerViewModel viewModel, MutableState awaitingInstallPermission) {
        this.updateState = updateState;
        this.context = context;
        this.settingsLauncher = settingsLauncher;
        this.update = update;
        this.permissionLauncher = permissionLauncher;
        this.viewModel = viewModel;
        this.awaitingInstallPermission = awaitingInstallPermission;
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
        if (Intrinsics.areEqual(this.updateState, UpdateReady.INSTANCE)) {
            composer.startReplaceGroup(-1717632215);
            boolean changedContext = composer.changedInstance(this.context) | composer.changedInstance(this.settingsLauncher) | composer.changed(this.update);
            boolean invalid = composer.changedInstance(this.permissionLauncher) | changedContext;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The launch action is rebuilt only when one of the checked inputs changed or nothing
            // is stored yet. Otherwise recompositions reuse the same instance.
            if (invalid || remembered == empty) {
                remembered = new LaunchAction(this.context, this.settingsLauncher, this.update, this.permissionLauncher, this.awaitingInstallPermission);
                composer.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) FendaDexHelpers.LAMBDA_CACHE_AJ, composer, 805306368, 510);
            composer.endReplaceGroup();
        } else if (this.updateState instanceof Failed) {
            composer.startReplaceGroup(-1717628992);
            boolean invalid = composer.changedInstance(this.viewModel) | composer.changedInstance(this.context) | composer.changed(this.update);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                // Cached under the same rule as the UpdateReady branch, keyed on viewModel, context
                // and update.
                remembered = new ClickAction(this.viewModel, this.context, this.update, 7);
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
