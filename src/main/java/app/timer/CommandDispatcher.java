package app.timer;

import android.os.Handler;

import java.util.List;

import app.support.BackgroundTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Forwards commands, lists and settings edits to the timer service. */
public final class CommandDispatcher implements Function1 {
    public final int branch;
    public final TimerEngineHost service;

    public CommandDispatcher(TimerEngineHost controller, int type) {
        this.branch = type;
        this.service = controller;
    }

    @Override
    public Object invoke(Object arg) {
        // Branch 0 posts a Command and branch 1 posts a List to the main handler. Any other branch
        // value treats arg as TimerSettings and submits it directly without posting.
        switch (this.branch) {
            case 0: {
                Command command = (Command) arg;
                Intrinsics.checkNotNullParameter(command, "command");
                Handler handler = this.service.handler;
                BackgroundTask task = new BackgroundTask(11, this.service, command);
                handler.post(task);
                return Unit.INSTANCE;
            }
            case 1: {
                List command = (List) arg;
                Intrinsics.checkNotNullParameter(command, "list");
                Handler handler = this.service.handler;
                BackgroundTask task = new BackgroundTask(10, this.service, command);
                handler.post(task);
                return Unit.INSTANCE;
            }
            default: {
                TimerSettings arg2 = (TimerSettings) arg;
                Intrinsics.checkNotNullParameter(arg2, "it");
                EditSettings edit = new EditSettings(arg2);
                this.service.handleCommand(edit);
                return Unit.INSTANCE;
            }
        }
    }
}
