/*
 * Supplies the label content for TextButton row slots, drawing one of seventeen fixed labels, or a
 * default, according to the index fixed at construction. Each invoke call casts its three
 * arguments to a RowScope receiver, a Composer and an int change mask, checks the receiver for
 * null, and then either draws the label or skips the group. Every label string passes through
 * FendaDexHelpers.localize before being handed to TextBridge.text together with the composer.
 * Because index is final, one instance always takes the same branch.
 */
package app.timer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.TextBridge;

// Label content for the TextButton slots, chosen by index.
public final class TextButtonContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 16 pick specific labels, and every other value, negatives
     * included, falls to the default Cancel branch.
     */
    public final int index;

    /**
     * No range check is done here; an out-of-range index is accepted and later renders the default
     * branch.
     */
    public TextButtonContent(int index) {
        this.index = index;
    }

    /**
     * Casts the three arguments and renders the label chosen by index. Every branch returns
     * Unit.INSTANCE, whether or not a label is drawn.
     */
    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        // All branches repeat the same casts, null check and shouldExecute test, differing only in
        // the label and styling arguments passed to TextBridge.text.
        switch (index) {
            case 0: {
                // The casts throw ClassCastException when the receiver or composer is of another
                // type, before anything is drawn.
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                // Unboxing throws when changedArg is null, and the cast throws for any non-Integer,
                // so nothing is drawn in either case.
                int changed = (Integer) changedArg;
                // Throws if the receiver is null, so a null RowScope never reaches the drawing
                // call.
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // Only bits 0x01 and 0x10 of changed are read. The first argument is false only
                // when they read exactly 0x10: 0x10 gives false, while 0x00, 0x01 and 0x11 give
                // true.
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Plain label: the styling arguments are zero or null, and the trailing flag
                    // arguments are 0, 0 and 0x1fffe, the pattern most branches share.
                    TextBridge.text(FendaDexHelpers.localize("Choose another display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1fffe);
                } else {
                    // When shouldExecute is false the composer skips the rest of this group,
                    // keeping its earlier output instead of redrawing the label.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The test is identical in every branch, so whether a label is drawn depends only
                // on the change mask, never on index.
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 1 repeats index 0's steps exactly; only the text passed to localize
                    // changes.
                    TextBridge.text(FendaDexHelpers.localize("Add an item"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 2 passes Palette.ERROR_RED as the third argument, the flag becomes
                    // 0x180, and the last value becomes 0x1fffa, which is 0x1fffe with bit 0x4
                    // cleared; index 5 uses the same three values.
                    TextBridge.text(FendaDexHelpers.localize("Delete"), null, Palette.ERROR_RED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x180,
                            0, 0x1fffa);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 3 is one of four branches that draw Cancel, together with 6, 9 and the
                    // default; all four pass identical arguments, since the default's 131070 is
                    // 0x1fffe written in decimal.
                    TextBridge.text(FendaDexHelpers.localize("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Index 4 is the only branch that passes a font weight; its flag 0x30180 is 0x180
                // plus 0x30000, so it keeps the bits Delete sets and adds two more.
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Differs from cases 2 and 5: the third argument is Color.White and a fifth
                    // argument FontWeight.Bold is passed. The flag is 0x30180 and the last value
                    // 0x1ffda, which is 0x1fffe with bits 0x4 and 0x20 cleared.
                    TextBridge.text(FendaDexHelpers.localize("Remove"), null, Palette.FOREGROUND, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x30180,
                            0, 0x1ffda);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 5 styles its warning label exactly like Delete at index 2; the dash in
                    // the text is written as a Unicode escape.
                    TextBridge.text(FendaDexHelpers.localize("Switch \u2013 the running countdown stops"), null, Palette.ERROR_RED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x180,
                            0, 0x1fffa);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 6 makes the same Cancel call as index 3, so the two indexes produce
                    // identical calls.
                    TextBridge.text(FendaDexHelpers.localize("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 7 uses the plain pattern, like index 1, differing only in the
                    // localized text.
                    TextBridge.text(FendaDexHelpers.localize("Add a message"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 8 is plain as well; none of the branches from 6 to 11 passes a color
                    // or a weight.
                    TextBridge.text(FendaDexHelpers.localize("Set the length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 9 is the third explicit Cancel branch, again with the plain arguments.
                    TextBridge.text(FendaDexHelpers.localize("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 10 draws Done with the plain arguments and no extra styling.
                    TextBridge.text(FendaDexHelpers.localize("Done"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 11 is the last branch that writes the final argument in hex.
                    TextBridge.text(FendaDexHelpers.localize("Update"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1fffe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // From index 12 on, including the default, the last argument is written as
                    // 131070, which equals 0x1fffe, so these calls match the plain pattern of the
                    // earlier branches.
                    TextBridge.text(FendaDexHelpers.localize("Open in the browser"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 13 draws Later with the same arguments as index 12.
                    TextBridge.text(FendaDexHelpers.localize("Later"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 14 draws Try again with the same arguments as indexes 12 and 13.
                    TextBridge.text(FendaDexHelpers.localize("Try again"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 15 uses the same plain arguments as the shorter labels despite its
                    // longer text; its dash is again a Unicode escape.
                    TextBridge.text(FendaDexHelpers.localize("Extra display \u2013 shows the same as the main display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    // Index 16 is the last explicit case; any higher index falls through to the
                    // default.
                    TextBridge.text(FendaDexHelpers.localize("Save"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every index outside 0 to 16, negatives included, and draws Cancel with
            // the same call as indexes 3, 6 and 9.
            default: {
                RowScope rowScope = (RowScope) receiverArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Cancel"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                } else {
                    // Skipping here likewise leaves the earlier Cancel output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
