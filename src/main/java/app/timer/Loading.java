package app.timer;

public final class Loading extends UpdateState {

    /**
     * One shared instance, and the class carries no fields.
     */
    public static final Loading INSTANCE = new Loading();

}
