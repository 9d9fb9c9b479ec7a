package app.timer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * No-argument callback holding three captured values. Kind picks the action invoke() runs. Each case
 * casts first, second and third to the types it expects, so the values must be passed in the order
 * that case reads them.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Runs the click action selected by kind on the captured values.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String text = (String) first;
                ClientViewModel quickViewModel = (ClientViewModel) second;
                MutableState invalidInput = (MutableState) third;
                // A null result from toIntOrNull only sets invalidInput; no command is sent.
                Number minutes = StringsKt.toIntOrNull(text);
                if (minutes != null) {
                    // The number is multiplied by 60 in int arithmetic, so an entry of 5 sends
                    // QuickDuration(300).
                    quickViewModel.sendCommand(new QuickDuration(minutes.intValue() * 60));
                } else {
                    invalidInput.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                DiscoveredDisplay display = (DiscoveredDisplay) first;
                MutableState selectedName = (MutableState) third;
                MutableState showPicker = (MutableState) second;
                selectedName.setValue(display.name);
                showPicker.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ClientViewModel selectViewModel = (ClientViewModel) second;
                TimerItem item = (TimerItem) first;
                MutableState pendingItem = (MutableState) third;
                selectViewModel.sendCommand(new SelectOption(item.id));
                pendingItem.setValue(null);
                return Unit.INSTANCE;
            case 3:
                Integer value = (Integer) first;
                Function1 onValue = (Function1) second;
                Function0 onDone = (Function0) third;
                // A null value skips onValue, but onDone runs in both cases.
                if (value != null) {
                    onValue.invoke(value);
                }
                onDone.invoke();
                return Unit.INSTANCE;
            case 4:
                SnapshotStateList editedItems = (SnapshotStateList) first;
                ClientViewModel presetViewModel = (ClientViewModel) second;
                MutableState editing = (MutableState) third;
                // Leaving edit mode saves the edits and reloads the list from the presets.
                if ((Boolean) editing.getValue()) {
                    RemoteScreenKt.saveMessagePresets(presetViewModel, editedItems);
                    editedItems.clear();
                    editedItems.addAll((List) presetViewModel.presets.getValue());
                }
                // The flag is read before it is flipped, so saving happens only on the switch from
                // editing to not editing.
                editing.setValue(!(Boolean) editing.getValue());
                return Unit.INSTANCE;
            case 5:
                SnapshotStateList programItems = (SnapshotStateList) first;
                ProgramItem programItem = (ProgramItem) second;
                MutableState pendingRemoval = (MutableState) third;
                programItems.remove(programItem);
                pendingRemoval.setValue(null);
                return Unit.INSTANCE;
            case 6:
                UpdateState progress = (UpdateState) first;
                TimerViewModel declineViewModel = (TimerViewModel) second;
                UpdateInfo declinedUpdate = (UpdateInfo) third;
                // Declining takes effect only while progress is UpdateReady. It then stores the build
                // under "declinedUpdateBuild" and clears availableUpdate.
                if (progress instanceof UpdateReady) {
                    declineViewModel.prefs.edit().putInt("declinedUpdateBuild", declinedUpdate.build).apply();
                    declineViewModel.availableUpdate.setValue(null);
                }
                return Unit.INSTANCE;
            case 7:
                TimerViewModel openViewModel = (TimerViewModel) first;
                Context context = (Context) second;
                UpdateInfo openedUpdate = (UpdateInfo) third;
                // The installer state and availableUpdate are set before the activity starts. When
                // Uri.parse or startActivity throws (no app opens the link), the offer comes back
                // with the exception's name as the failure.
                UpdateInstaller.setState(UpdateReady.INSTANCE);
                openViewModel.availableUpdate.setValue(null);
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openedUpdate.url)));
                } catch (Exception e) {
                    UpdateInstaller.setState(new Failed(e.getClass().getSimpleName()));
                    openViewModel.availableUpdate.setValue(openedUpdate);
                }
                return Unit.INSTANCE;
            case 8:
                HelpTopic payload = (HelpTopic) first;
                Function0 onDismiss = (Function0) second;
                MutableState pendingPayload = (MutableState) third;
                // A present payload only clears pendingPayload; onDismiss runs only when payload
                // is null.
                if (payload != null) {
                    pendingPayload.setValue(null);
                } else {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function1) first).invoke(TimerSettings.copy((TimerSettings) second, 0, 0, StringsKt.trim((String) ((MutableState) third).getValue()).toString(), false, false, false, 59));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 2 directly, matching the casts in case 2.
     */
    public ClickAction(ClientViewModel second, TimerItem first, MutableState third) {
        kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The third parameter comes before the second here, matching case 1, where second is
     * showPicker and third is selectedName.
     */
    public ClickAction(DiscoveredDisplay first, MutableState third, MutableState second) {
        kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
