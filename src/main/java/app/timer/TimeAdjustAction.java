package app.timer;

/**
 * Sends one fixed timer command, chosen by action, through the controller and state.
 */
public final class TimeAdjustAction implements j4.a_2 {
    public final i0.z0_2 state;
    public final int action;
    public final TimerController2 target;

    public TimeAdjustAction(TimerController2 controller, i0.z0_2 state, int action) {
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
    public Object b() {
        // Commands by action: 0 sends AdjustCommand(60), 3 sends AdjustCommand(-60), 1 and 2 send
        // Resume, 4 sends Skip, and any other value sends Start. Each command goes through
        // showTemporaryMessage with the stored controller and state.
        switch (this.action) {
            case 0:
                AdjustCommand adjustCommand = new AdjustCommand(60);
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, adjustCommand);
                break;
            case 1:
                i0.z0_2 resumeState = this.state;
                SimpleCommand simpleCommand = SimpleCommand.Resume;
                TimerComposablesKt.showTemporaryMessage(this.target, resumeState, simpleCommand);
                break;
            case 2:
                i0.z0_2 resumeState2 = this.state;
                SimpleCommand simpleCommand2 = SimpleCommand.Resume;
                TimerComposablesKt.showTemporaryMessage(this.target, resumeState2, simpleCommand2);
                break;
            case 3:
                AdjustCommand adjustCommand2 = new AdjustCommand(-60);
                TimerComposablesKt.showTemporaryMessage(this.target, this.state, adjustCommand2);
                break;
            case 4:
                i0.z0_2 skipState = this.state;
                SimpleCommand simpleCommand3 = SimpleCommand.Skip;
                TimerComposablesKt.showTemporaryMessage(this.target, skipState, simpleCommand3);
                break;
            default:
                i0.z0_2 startState = this.state;
                SimpleCommand simpleCommand4 = SimpleCommand.Start;
                TimerComposablesKt.showTemporaryMessage(this.target, startState, simpleCommand4);
                break;
        }
        return v3.m_2.a;
    }
}
