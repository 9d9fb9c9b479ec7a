package app.timer;

public abstract class Palette {
    public static final long SURFACE_DARK = b1.e0_2.d(4280032289L);
    public static final long SURFACE_MID = b1.e0_2.d(4281216566L);
    public static final long ERROR_RED = b1.e0_2.d(4294916912L);
    public static final long WARNING_YELLOW = b1.e0_2.d(4294953984L);
    public static final long GREEN = b1.e0_2.d(4281648985L);
    public static final long NEUTRAL_GRAY = b1.e0_2.d(4288585374L);
    public static final long SOLID_BLACK = b1.r_2.b;
    public static final long FOREGROUND = b1.r_2.c;
    public static final long DANGER_BLUE = b1.e0_2.d(4278879487L);

    public static long accentColor() {
        return NEUTRAL_GRAY;
    }

    public static long baseColor() {
        return FOREGROUND;
    }

    /**
     * Colors follow WarningLevel ordinals, so reordering that enum changes them. 0 is FOREGROUND,
     * 1 is yellow, 2 and 3 are red, and any other ordinal throws r3.c_2.
     */
    public static long colorFor(WarningLevel warningLevel) {
        int ordinal = warningLevel.ordinal();
        if (ordinal == 0) {
            return FOREGROUND;
        }
        if (ordinal == 1) {
            return WARNING_YELLOW;
        }
        if (ordinal == 2 || ordinal == 3) {
            return ERROR_RED;
        }
        throw new r3.c_2();
    }
}
