package app.timer;

import j4.a_2;
import j4.e_2;

/** Recomposes the dialog scaffold with its captured arguments. */
public final class ConnectAction implements e_2 {
    public final String address;
    public final a_2 step;
    public final e_2 next;
    public final q0.c_2 store;
    public final int flags;
    public final int mode;

    public ConnectAction(String value, a_2 next, e_2 onEdit, q0.c_2 dot, int value2, int i2) {
        this.address = value;
        this.step = next;
        this.next = onEdit;
        this.store = dot;
        this.flags = value2;
        this.mode = i2;
    }

    @Override
    public Object f(Object composerObj, Object changedObj) {
        i0.p_2 composer = (i0.p_2)composerObj;
        ((Integer)changedObj).getClass();
        // Bit 0 of flags is set before it goes through i0.b_2.v; mode is passed on unchanged.
        int flags1 = i0.b_2.v(this.flags | 1);
        RemoteScreenKt.DialogScaffold(this.address, this.step, this.next, this.store, composer, flags1, this.mode);
        return v3.m_2.a;
    }
}
