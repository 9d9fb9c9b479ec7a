package app.timer;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one fixed timer command, chosen by action, through the controller and state.
 */
public final class TimeAdjustAction implements Function0 {
    public final MutableState state;
    public final int action;
    public final TimerEngineHost target;

    public TimeAdjustAction(TimerEngineHost controller, MutableState state, int action) {
        int kind = action;
        this.action = kind;
        // Every branch stores the same controller and state; only action decides the command sent
        // later.
        switch (kind) {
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
                AdjustCommand adjustCommand = new AdjustCommand(60);
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, adjustCommand);
                break;
            case 1:
                MutableState resumeState = this.state;
                SimpleCommand simpleCommand = SimpleCommand.Next;
                TimerComposablesKt.showTemporaryMessage(this.target, resumeState, simpleCommand);
                break;
            case 2:
                MutableState resumeState2 = this.state;
                SimpleCommand simpleCommand2 = SimpleCommand.Next;
                TimerComposablesKt.showTemporaryMessage(this.target, resumeState2, simpleCommand2);
                break;
            case 3:
                AdjustCommand adjustCommand2 = new AdjustCommand(-60);
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, adjustCommand2);
                break;
            case 4:
                MutableState skipState = this.state;
                SimpleCommand simpleCommand3 = SimpleCommand.Pause;
                TimerComposablesKt.showTemporaryMessage(this.target, skipState, simpleCommand3);
                break;
            default:
                MutableState startState = this.state;
                SimpleCommand simpleCommand4 = SimpleCommand.Start;
                TimerComposablesKt.showTemporaryMessage(this.target, startState, simpleCommand4);
                break;
        }
        return Unit.INSTANCE;
    }
}
