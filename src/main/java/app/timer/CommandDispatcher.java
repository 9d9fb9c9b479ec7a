/*
 * Adapts one Kotlin callback type to three actions, chosen by branch. A Command or a List is
 * wrapped in a BackgroundTask and posted to the service's handler. A TimerSettings becomes an
 * EditSettings command that is handled at once on the calling thread.
 */
package app.timer;

import java.util.List;

import app.support.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Forwards commands, lists and settings edits to the timer service. */
public final class CommandDispatcher implements Function1 {
    /**
     * Set at construction: 0 expects a Command, 1 a List, and any other value a TimerSettings. An
     * argument of the wrong type fails with ClassCastException.
     */
    public final int branch;
    public final TimerEngineHost service;

    public CommandDispatcher(TimerEngineHost service, int branch) {
        this.branch = branch;
        this.service = service;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.branch) {
            case 0: {
                Command command = (Command) arg;
                Intrinsics.checkNotNullParameter(command, "command");
                // Posting hands the work to the handler's thread and returns at once, before the
                // command runs.
                this.service.handler.post(new BackgroundTask(11, this.service, command));
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) arg;
                Intrinsics.checkNotNullParameter(list, "list");
                this.service.handler.post(new BackgroundTask(10, this.service, list));
                return Unit.INSTANCE;
            }
            default: {
                TimerSettings settings = (TimerSettings) arg;
                Intrinsics.checkNotNullParameter(settings, "it");
                // Runs synchronously on the caller's thread, without going through the handler.
                this.service.handleCommand(new EditSettings(settings));
                return Unit.INSTANCE;
            }
        }
    }
}
