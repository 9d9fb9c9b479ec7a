package app.timer;

public final class Idle2 extends UpdateState {

    /**
     * One shared instance, and the class carries no fields.
     */
    public static final Idle2 INSTANCE = new Idle2();

}
