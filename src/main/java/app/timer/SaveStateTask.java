package app.timer;

import java.io.File;

/**
 * Sends settings and program only when their flags are set, but always sends the current state,
 * then writes the JSON snapshot to disk.
 */
public final class SaveStateTask implements Runnable {
    public final boolean saveSettings;
    public final TimerController timer;
    public final TimerSettings settings;
    public final boolean saveProgram;
    public final TimerProgram program;
    public final k4.v_2 state;
    public final k4.v_2 json;

    public SaveStateTask(boolean saveSettings, TimerController timer, TimerSettings settings, boolean saveProgram, TimerProgram program, k4.v_2 state, k4.v_2 json) {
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
        TimerController timer = this.timer;
        Pairing pairing = timer.pairingManager;
        k4.v_2 json = this.json;
        if (this.saveSettings) {
            TimerSettings settings = this.settings;
            k4.k_2.e(settings, "settings");
            pairing.broadcast("settings", settings.toJson());
        }
        if (this.saveProgram) {
            TimerProgram program = this.program;
            k4.k_2.e(program, "program");
            pairing.broadcast("program", program.toJson());
        }
        File path = timer.stateFile;
        // The state is read from its holder when the task runs, not when the task is created.
        TimerState timerState = (TimerState) this.state.e;
        k4.k_2.e(timerState, "state");
        // The broadcasts happen before the file write, so a failed write does not hold back the
        // peers.
        pairing.broadcast("state", timerState.toJson());
        // Write to a temporary file first, then move it over the state file.
        try {
            File tmp = new File(path.getPath() + ".tmp");
            m4.a_2.U(tmp, (String) json.e);
            tmp.renameTo(path);
        } catch (Exception ignored) {
        }
    }
}
