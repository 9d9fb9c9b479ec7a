package app.timer;

/** Ordinal lookup table for switches over {@link CommandKind}. */
public abstract class CommandSwitchMap {
    public static final int[] $SwitchMap$app$timer$CommandKind;

    static {
        // Only ordinals 0 and 2 are mapped, to cases 1 and 2. Every other ordinal stays 0 and
        // falls to the switch's default.
        int[] map = new int[CommandKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$timer$CommandKind = map;
    }
}
