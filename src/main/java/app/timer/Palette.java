/*
 * Holds the app's fixed colors as packed Compose color longs and maps a WarningLevel to one of
 * them. accentColor and baseColor return existing entries rather than separate values.
 */
package app.timer;

import androidx.compose.ui.graphics.ColorBridge;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.NoWhenBranchMatchedException;

public abstract class Palette {
    public static final long SURFACE_DARK = ColorKt.Color(4280032289L);
    public static final long SURFACE_MID = ColorKt.Color(4281216566L);
    public static final long ERROR_RED = ColorKt.Color(4294916912L);
    public static final long WARNING_YELLOW = ColorKt.Color(4294953984L);
    public static final long GREEN = ColorKt.Color(4281648985L);
    public static final long NEUTRAL_GRAY = ColorKt.Color(4288585374L);
    /**
     * Black and white come from ColorBridge rather than from literal values.
     */
    public static final long SOLID_BLACK = ColorBridge.BLACK;
    public static final long FOREGROUND = ColorBridge.WHITE;
    public static final long DANGER_BLUE = ColorKt.Color(4278879487L);

    /**
     * Because this returns NEUTRAL_GRAY and baseColor returns FOREGROUND, both follow any change
     * to those fields.
     */
    public static long accentColor() {
        return NEUTRAL_GRAY;
    }

    public static long baseColor() {
        return FOREGROUND;
    }

    /**
     * Colors follow WarningLevel ordinals, so reordering that enum changes them. 0 is FOREGROUND,
     * 1 is yellow, 2 and 3 are red, and any other ordinal throws NoWhenBranchMatchedException.
     */
    public static long colorFor(WarningLevel warningLevel) {
        // A null warningLevel throws NullPointerException here, before any branch runs.
        int ordinal = warningLevel.ordinal();
        if (ordinal == 0) {
            return FOREGROUND;
        }
        if (ordinal == 1) {
            return WARNING_YELLOW;
        }
        // Levels 2 and 3 share ERROR_RED, so they cannot be told apart by color.
        if (ordinal == 2 || ordinal == 3) {
            return ERROR_RED;
        }
        throw new NoWhenBranchMatchedException();
    }
}
