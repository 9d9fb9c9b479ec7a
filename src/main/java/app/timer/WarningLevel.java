/*
 * Four levels, declared in order NORMAL, YELLOW, RED, OVER.
 */
package app.timer;

public enum WarningLevel {
    NORMAL,
    YELLOW,
    RED,
    OVER;

    WarningLevel() {
    }
}
