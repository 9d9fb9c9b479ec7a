package app.timer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * No-argument callback holding three captured values. Kind picks the action b() runs. Each case
 * casts first, second and third to the types it expects, so the values must be passed in the order
 * that case reads them.
 */
public final class ActionTask2 implements j4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Runs the click action selected by kind on the captured values.
    @Override
    public final Object b() {
        int kind = this.kind;
        v3.m_2 unit = v3.m_2.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                String text = (String) first;
                TimerViewModel2 quickViewModel = (TimerViewModel2) second;
                i0.z0_2 invalidInput = (i0.z0_2) third;
                // A null result from s4.m_2.W only sets invalidInput; no command is sent.
                Number minutes = s4.m_2.W(text);
                if (minutes != null) {
                    int intValue = minutes.intValue();
                    // The number is multiplied by 60 in int arithmetic, so an entry of 5 sends
                    // QuickDuration(300).
                    quickViewModel.sendCommand(new QuickDuration(intValue * 60));
                } else {
                    invalidInput.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                DiscoveredDisplay display = (DiscoveredDisplay) first;
                i0.z0_2 selectedName = (i0.z0_2) third;
                i0.z0_2 showPicker = (i0.z0_2) second;
                selectedName.setValue(display.name);
                showPicker.setValue(Boolean.FALSE);
                return unit;
            case 2:
                TimerViewModel2 selectViewModel = (TimerViewModel2) second;
                TimerItem item = (TimerItem) first;
                i0.z0_2 pendingItem = (i0.z0_2) third;
                selectViewModel.sendCommand(new SelectOption(item.id));
                pendingItem.setValue(null);
                return unit;
            case 3:
                Integer value = (Integer) first;
                j4.c_2 onValue = (j4.c_2) second;
                j4.a_2 onDone = (j4.a_2) third;
                // A null value skips onValue, but onDone runs in both cases.
                if (value != null) {
                    onValue.g(value);
                }
                onDone.b();
                return unit;
            case 4:
                s0.q_2 editedItems = (s0.q_2) first;
                TimerViewModel2 presetViewModel = (TimerViewModel2) second;
                i0.z0_2 editing = (i0.z0_2) third;
                // Leaving edit mode saves the edits and reloads the list from the presets.
                if ((Boolean) editing.getValue()) {
                    PresetEditor.save(presetViewModel, editedItems);
                    editedItems.clear();
                    editedItems.addAll((List) presetViewModel.presets.getValue());
                }
                // The flag is read before it is flipped, so saving happens only on the switch from
                // editing to not editing.
                editing.setValue(!(Boolean) editing.getValue());
                return unit;
            case 5:
                s0.q_2 programItems = (s0.q_2) first;
                ProgramItem programItem = (ProgramItem) second;
                i0.z0_2 pendingRemoval = (i0.z0_2) third;
                programItems.remove(programItem);
                pendingRemoval.setValue(null);
                return unit;
            case 6:
                Progress progress = (Progress) first;
                TimerViewModel declineViewModel = (TimerViewModel) second;
                UpdateInfo declinedUpdate = (UpdateInfo) third;
                // Declining takes effect only while progress is Loading. It then stores the build
                // under "declinedUpdateBuild" and clears discoveryState.
                if (progress instanceof Loading) {
                    declineViewModel.prefs.edit().putInt("declinedUpdateBuild", declinedUpdate.build).apply();
                    declineViewModel.discoveryState.setValue(null);
                }
                return unit;
            case 7:
                TimerViewModel openViewModel = (TimerViewModel) first;
                Context context = (Context) second;
                UpdateInfo openedUpdate = (UpdateInfo) third;
                i0.i1_2 installerState = UpdateInstaller.state;
                // The installer state and discoveryState are set before the activity starts. Any
                // exception from Uri.parse or startActivity is ignored and leaves them as set.
                UpdateInstaller.setState(Loading.INSTANCE);
                openViewModel.discoveryState.setValue(null);
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(openedUpdate.url)));
                } catch (Exception ignored) {
                }
                return unit;
            case 8:
                ItemsPayload payload = (ItemsPayload) first;
                j4.a_2 onDismiss = (j4.a_2) second;
                i0.z0_2 pendingPayload = (i0.z0_2) third;
                // A present payload only clears pendingPayload; onDismiss runs only when payload
                // is null.
                if (payload != null) {
                    pendingPayload.setValue(null);
                } else {
                    onDismiss.b();
                }
                return unit;
            default:
                ((j4.c_2) first).g(TimerSettings.copy((TimerSettings) second, 0, 0, s4.f_2.h0((String) ((i0.z0_2) third).getValue()).toString(), false, false, false, 59));
                return unit;
        }
    }

    /**
     * Sets kind 2 directly, matching the casts in case 2.
     */
    public ActionTask2(TimerViewModel2 second, TimerItem first, i0.z0_2 third) {
        kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The third parameter comes before the second here, matching case 1, where second is
     * showPicker and third is selectedName.
     */
    public ActionTask2(DiscoveredDisplay first, i0.z0_2 third, i0.z0_2 second) {
        kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
