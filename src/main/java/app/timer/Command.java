package app.timer;

/**
 * Base of every timer command. SimpleCommand constants are shared instances; the other commands
 * carry their values and compare by them.
 */
public abstract class Command {
}
