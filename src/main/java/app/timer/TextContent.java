package app.timer;

/** Text content slots, chosen by caseId. */
public final class TextContent implements j4.e_2 {
    public final int caseId;
    public final String text;

    /**
     * This overload always uses case 0 and ignores its int.
     */
    public TextContent(String text, int ignored) { this.caseId = 0; this.text = text; }

    /**
     * The byte only tells the two overloads apart; caseId comes from the int.
     */
    public TextContent(String text, int caseId, byte ignored) { this.caseId = caseId; this.text = text; }

    @Override
    public final Object f(Object composerArg, Object flagsArg) {
        switch (caseId) {
            case 0: {
                // SectionHeader(text)
                RemoteScreenKt.SectionHeader(text, (i0.p_2) composerArg, i0.b_2.v(1));
                return v3.m_2.a;
            }
            case 1: {
                // Text(text)
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    f0.b2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
            // Every caseId other than 0 and 1 draws the same plain text as case 1.
            default: {
                // Text(text)
                i0.p_2 composer = (i0.p_2) composerArg;
                int changed = (Integer) flagsArg;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    f0.b2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return v3.m_2.a;
            }
        }
    }
}
