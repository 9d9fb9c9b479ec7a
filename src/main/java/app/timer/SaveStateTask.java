/*
 * Runnable that broadcasts settings and the program to peers when their flags are set, always
 * broadcasts the current timer state, and then writes the prepared JSON to the state file. The
 * state and the JSON arrive in Ref holders and are read only when run executes, so the values in
 * them at that moment are the ones sent and saved.
 */
package app.timer;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class SaveStateTask implements Runnable {
    public final boolean saveSettings;
    public final TimerEngineHost timer;
    public final TimerSettings settings;
    public final boolean saveProgram;
    public final TimerProgram program;
    public final Ref.ObjectRef state;
    public final Ref.ObjectRef json;

    public SaveStateTask(boolean saveSettings, TimerEngineHost timer, TimerSettings settings, boolean saveProgram, TimerProgram program, Ref.ObjectRef state, Ref.ObjectRef json) {
        this.saveSettings = saveSettings;
        this.timer = timer;
        this.settings = settings;
        this.saveProgram = saveProgram;
        this.program = program;
        this.state = state;
        this.json = json;
    }

    @Override
    public final void run() {
        PeerHandshake pairing = this.timer.pairingManager;
        if (this.saveSettings) {
            // Settings must be non-null whenever saveSettings is true; otherwise this throws
            // before anything is broadcast.
            Intrinsics.checkNotNullParameter(this.settings, "settings");
            pairing.broadcast("settings", this.settings.toJson());
        }
        if (this.saveProgram) {
            Intrinsics.checkNotNullParameter(this.program, "program");
            pairing.broadcast("program", this.program.toJson());
        }
        File path = this.timer.stateFile;
        TimerState timerState = (TimerState) this.state.element;
        Intrinsics.checkNotNullParameter(timerState, "state");
        pairing.broadcast("state", timerState.toJson());
        // Write to a temporary file first, then move it over the state file.
        try {
            File tmp = new File(path.getPath() + ".tmp");
            // The text is written as UTF-8. If the write throws, the rename is skipped and the
            // existing state file is left as it was.
            FilesKt.writeText(tmp, (String) this.json.element, Charsets.UTF_8);
            tmp.renameTo(path);
        } catch (Exception ignored) {
        }
    }
}
