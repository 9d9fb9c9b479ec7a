package app.timer;

/**
 * Variant 0 draws SlideStatusCard and any other value draws SlideCard. Both get the same content
 * and insets, with the changed value fixed at 1.
 */
public final class PaddingLambda implements j4.e_2 {
    public final int variant;
    public final Face content;
    public final float horizontalInset;
    public final float verticalInset;

    public PaddingLambda(Face content, float horizontalInset, float verticalInset, int unused, int variant) {
        this.variant = variant;
        this.content = content;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }

    @Override
    public final Object f(Object composer, Object dirty) {
        switch (variant) {
            case 0:
                ((Integer) dirty).getClass();
                TimerComposablesKt.SlideStatusCard(content, horizontalInset, verticalInset, (i0.p_2) composer,
                        i0.b_2.v(1));
                break;
            default:
                ((Integer) dirty).getClass();
                TimerComposablesKt.SlideCard(content, horizontalInset, verticalInset, (i0.p_2) composer,
                        i0.b_2.v(1));
                break;
        }
        return v3.m_2.a;
    }
}
