package app.timer;

/**
 * Each command is one shared instance; handleCommand compares against these constants.
 */
public final class SimpleCommand extends Command {
    public static final SimpleCommand Stop = new SimpleCommand();
    public static final SimpleCommand Pause = new SimpleCommand();
    public static final SimpleCommand Resume = new SimpleCommand();
    public static final SimpleCommand Skip = new SimpleCommand();
    public static final SimpleCommand Reset = new SimpleCommand();
    public static final SimpleCommand Start = new SimpleCommand();
}
