package app.timer;

/**
 * The kind decides what is drawn: 0 shows a button with buttonContent, 1 calls actionButton, and
 * any other kind shows a button with altButtonContent.
 */
public final class ActionButtonLambda implements j4.e_2 {
    public final int kind;
    public final j4.a_2 content;

    // this form always builds the kind-1 lambda
    public ActionButtonLambda(j4.a_2 content, int kind) {
        this.kind = 1;
        this.content = content;
    }

    /**
     * The extra byte only tells this constructor apart from the two-argument one.
     */
    public ActionButtonLambda(j4.a_2 content, int kind, byte marker) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object f(Object composerArg, Object changedArg) {
        int kind = this.kind;
        j4.a_2 content = this.content;
        switch (kind) {
            case 0:
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kinds 0 and 2 draw only when composer.O returns true; otherwise R() is called.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q0.c_2 block = Messages.buttonContent;
                    f0.k1_2.d(content, null, false, null, null, null, block, composer, 805306368, 510);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                i0.p_2 composer2 = (i0.p_2) composerArg;
                // Kind 1 does not read changedArg and always passes the fixed value 7.
                int changed2 = i0.b_2.v(7);
                Messages.actionButton(content, composer2, changed2);
                break;
            default:
                i0.p_2 composer3 = (i0.p_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if (composer3.O(changed3 & 1, (changed3 & 3) != 2)) {
                    q0.c_2 altBlock = Messages.altButtonContent;
                    f0.k1_2.d(content, null, false, null, null, null, altBlock, composer3, 805306368, 510);
                    break;
                } else {
                    composer3.R();
                    break;
                }
        }
        return v3.m_2.a;
    }
}
