/*
 * Six fixed commands that carry no data; each constant is its own shared instance, and callers
 * such as handleCommand compare against these instances.
 */
package app.timer;

public final class SimpleCommand extends Command {
    public static final SimpleCommand ClearMessage = new SimpleCommand();
    public static final SimpleCommand Flash = new SimpleCommand();
    public static final SimpleCommand Next = new SimpleCommand();
    public static final SimpleCommand Pause = new SimpleCommand();
    public static final SimpleCommand Reset = new SimpleCommand();
    public static final SimpleCommand Start = new SimpleCommand();
}
