package app.timer;

import android.os.Handler;

import java.util.List;

import app.support.BackgroundTask;
import j4.c_2;

/** Forwards commands, lists and settings edits to the timer service. */
public final class CommandDispatcher implements c_2 {
    public final int branch;
    public final TimerController2 service;

    public CommandDispatcher(TimerController2 controller, int type) {
        this.branch = type;
        this.service = controller;
    }

    @Override
    public Object g(Object arg) {
        // Branch 0 posts a Command and branch 1 posts a List to the main handler. Any other branch
        // value treats arg as TimerSettings and submits it directly without posting.
        switch (this.branch) {
            case 0: {
                Command command = (Command) arg;
                k4.k_2.e(command, "command");
                Handler handler = this.service.mainHandler;
                BackgroundTask task = new BackgroundTask(11, this.service, command);
                handler.post(task);
                return v3.m_2.a;
            }
            case 1: {
                List command = (List) arg;
                k4.k_2.e(command, "list");
                Handler handler = this.service.mainHandler;
                BackgroundTask task = new BackgroundTask(10, this.service, command);
                handler.post(task);
                return v3.m_2.a;
            }
            default: {
                TimerSettings arg2 = (TimerSettings) arg;
                k4.k_2.e(arg2, "it");
                EditSettings edit = new EditSettings(arg2);
                this.service.submit(edit);
                return v3.m_2.a;
            }
        }
    }
}
