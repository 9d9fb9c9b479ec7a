package app.timer;

// Passes a fixed display target to the setter when clicked.
public final class SelectTargetAction implements j4.a_2 {
    public final int index;
    public final j4.c_2 setter;

    public SelectTargetAction(j4.c_2 setter, int index) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    public final Object b() {
        // Index 0 selects EXTRA_DISPLAY and 1 selects DISPLAY. Every other value, negatives
        // included, falls through to CONTROLLER.
        switch (index) {
            case 0: {
                setter.g(DisplayTarget.EXTRA_DISPLAY);
                break;
            }
            case 1: {
                setter.g(DisplayTarget.DISPLAY);
                break;
            }
            default: {
                setter.g(DisplayTarget.CONTROLLER);
                break;
            }
        }
        return v3.m_2.a;
    }
}
