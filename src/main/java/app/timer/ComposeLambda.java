package app.timer;

public final class ComposeLambda implements j4.e_2 {

    public final int mode;

    public final Object first;
    public final Object second;
    /**
     * Holds a j4.a_2 in mode 0 and a q0.c_2 in mode 1. f casts by mode, so each constructor must
     * set the matching mode.
     */
    public final v3.c_2 callback;
    public final int flags;

    public ComposeLambda(TimerViewModel2 f, ReceivedState g, j4.a_2 h, int flags) {
        this.mode = 0;
        this.first = f;
        this.second = g;
        this.callback = h;
        this.flags = flags;
    }

    public ComposeLambda(String f, String g, q0.c_2 h, int changed, int flags) {
        this.mode = 1;
        this.first = f;
        this.second = g;
        this.callback = h;
        this.flags = flags;
    }


    @Override
    public final Object f(Object composer, Object changed) {
        Object f;
        Object g;
        Object h;
        switch (this.mode) {
            case 0:
                f = this.first;
                g = this.second;
                j4.a_2 action = (j4.a_2) this.callback;
                RemoteScreenKt.TimerScreen((TimerViewModel2) f, (ReceivedState) g, action, (i0.p_2) composer, i0.b_2.v(this.flags | 1));
                break;
            default:
                f = this.first;
                g = this.second;
                h = this.callback;
                // Here flags goes last and a fixed 385 goes through i0.b_2.v, unlike mode 0, which
                // passes flags | 1 through it.
                SharedUi.showChoices((String) f, (String) g, (q0.c_2) h, (i0.p_2) composer, i0.b_2.v(385), this.flags);
                break;
        }
        return v3.m_2.a;
    }

}
