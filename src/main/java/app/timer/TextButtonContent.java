package app.timer;

// Label content for the TextButton slots, chosen by index.
public final class TextButtonContent implements j4.f_2 {
    /**
     * Fixed at construction, so one instance always renders the same label.
     */
    public final int index;

    public TextButtonContent(int index) {
        this.index = index;
    }

    /**
     * Casts the three arguments and renders the label chosen by index. Every branch returns
     * v3.m_2.a, whether or not a label is drawn.
     */
    @Override
    public final Object e(Object $receiver, Object composer, Object changed) {
        // Indexes 0 to 16 each have their own branch. Any other value, negative ones included,
        // reaches default, which renders "Cancel" like cases 3, 6 and 9.
        switch (index) {
            case 0: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                // Unboxing throws when changed is null, and the cast throws for any non-Integer,
                // so nothing is drawn in either case.
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                // Only bits 0x01 and 0x10 of $changed are read. The second argument is false only
                // when they read exactly 0x10: 0x10 gives false, while 0x00, 0x01 and 0x11 give
                // true.
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // Labels without a colour argument pass 0 as the int flag and 0x1fffe as the
                    // last value.
                    f0.b2_2.b(Messages.get("Choose another display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0,
                            0, 0x1fffe);
                } else {
                    // No label call is made on this path, and the method still returns normally.
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 1: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Add an item"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0,
                            0, 0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 2: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // Passes Palette.ERROR_RED where other labels pass 0L. With it the int flag
                    // becomes 0x180 and the last value 0x1fffa, which is 0x1fffe with bit 0x4
                    // cleared.
                    f0.b2_2.b(Messages.get("Delete"), null, Palette.ERROR_RED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0x180,
                            0, 0x1fffa);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 3: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 4: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // Differs from cases 2 and 5: the third argument is b1.r_2.c and a fifth
                    // argument h2.k_2.i is passed. The flag is 0x30180 and the last value 0x1ffda,
                    // which is 0x1fffe with bits 0x4 and 0x20 cleared.
                    f0.b2_2.b(Messages.get("Remove"), null, b1.r_2.c, 0L, h2.k_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0x30180,
                            0, 0x1ffda);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 5: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Switch \u2013 the running countdown stops"), null, Palette.ERROR_RED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0x180,
                            0, 0x1fffa);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 6: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // Renders the same as case 3, case 9 and the default branch.
                    f0.b2_2.b(Messages.get("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 7: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Add a message"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0,
                            0, 0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 8: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Set the length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 9: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 10: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Done"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 11: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Update"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0,
                            0, 0x1fffe);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 12: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // 131070 is 0x1fffe written in decimal, so apart from the text this call
                    // matches the plain labels above. Cases 13 to 16 and default use the same
                    // decimal form.
                    f0.b2_2.b(Messages.get("Open in the browser"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 13: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Later"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 14: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Try again"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 15: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Extra display \u2013 shows the same as the main display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            case 16: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    f0.b2_2.b(Messages.get("Save"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
            default: {
                s.q0_2 Button = ((s.q0_2) $receiver);
                i0.p_2 $composer = ((i0.p_2) composer);
                int $changed = ((Integer) changed);
                k4.k_2.e(Button, "$this$TextButton");
                boolean it = ($composer.O($changed & 1, ($changed & 0x11) != 0x10));
                if (it) {
                    // Any index outside 0 to 16 ends here, so an unexpected index shows "Cancel"
                    // rather than failing.
                    f0.b2_2.b(Messages.get("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                            131070);
                } else {
                    $composer.R();
                }
                return v3.m_2.a;
            }
        }
    }
}
