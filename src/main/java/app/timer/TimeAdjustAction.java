/*
 * Click callback that sends one timer command, chosen by the action code, through
 * showTemporaryMessage along with the stored controller host and Compose state. The action code is
 * fixed at construction, so each invoke resends the same command.
 */
package app.timer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one fixed timer command, chosen by action, through the controller and state.
 */
public final class TimeAdjustAction implements Function0 {
    /**
     * Compose state passed to showTemporaryMessage with each command.
     */
    public final MutableState state;
    public final int action;
    public final TimerEngineHost target;

    public TimeAdjustAction(TimerEngineHost controller, MutableState state, int action) {
        this.action = action;
        // Every branch stores the same controller and state, so the action code only decides which
        // command invoke sends.
        switch (action) {
            case 0:
                this.target = controller;
                this.state = state;
                break;
            case 1:
                this.target = controller;
                this.state = state;
                break;
            case 2:
                this.target = controller;
                this.state = state;
                break;
            case 3:
                this.target = controller;
                this.state = state;
                break;
            case 4:
                this.target = controller;
                this.state = state;
                break;
            default:
                this.target = controller;
                this.state = state;
                break;
        }
    }

    @Override
    public Object invoke() {
        // Commands by action: 0 sends AdjustCommand(60), 3 sends AdjustCommand(-60), 1 and 2 send
        // Next, 4 sends Pause, and any other value sends Start. Each command goes through
        // showTemporaryMessage with the stored controller and state.
        switch (this.action) {
            case 0:
                // Builds a new AdjustCommand on each call, while the Next, Pause and Start cases
                // reuse shared SimpleCommand constants.
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, new AdjustCommand(60));
                break;
            case 1:
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, SimpleCommand.Next);
                break;
            case 2:
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, SimpleCommand.Next);
                break;
            case 3:
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, new AdjustCommand(-60));
                break;
            case 4:
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, SimpleCommand.Pause);
                break;
            // Any action outside 0 to 4, including negative values, sends Start.
            default:
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, SimpleCommand.Start);
                break;
        }
        return Unit.INSTANCE;
    }
}
