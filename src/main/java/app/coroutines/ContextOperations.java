/*
 * Turns an int kind, fixed when the object is built, into one small Compose piece: an icon, a
 * localized text label, or one or two labeled rows. invoke switches on kind and casts its
 * arguments to a Composer and an Integer of change bits. It then asks the composer whether the
 * group must run. If so it draws, and if not it calls skipToGroupEnd. No state is kept beyond the
 * final kind, so a given instance takes the same branch on every call. Label strings pass through
 * localize before they are drawn, and icon colours come from Palette constants.
 */
package app.coroutines;

import android.os.Build;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;

import androidx.compose.material3.TextBridge;
import androidx.compose.material3.IconBridge;

import app.timer.Palette;

import app.timer.FendaDexHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One two-argument callback whose behaviour is fixed by kind. Every kind takes a Composer and
 * an int of change bits, and draws one small piece of UI. The casts throw ClassCastException when the arguments don't match the kind.
 */
public final class ContextOperations implements Function2 {
    /**
     * Set once in the constructor and read on each invoke to pick a branch. Kinds 2 to 22 have
     * their own branch. No range check is made, so an unknown kind is never rejected but falls
     * through to the default label.
     */
    public final int kind;

    /**
     * Stores kind as given, with no validation. Two instances built with the same kind draw the
     * same piece.
     */
    public ContextOperations(int kind) {
        this.kind = kind;
    }

    /**
     * Both parameters arrive as Object because Function2 is implemented raw. A null changedArg
     * fails while unboxing with NullPointerException rather than ClassCastException, and a null
     * composer fails at shouldExecute.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every drawing case returns Unit.INSTANCE, whether or not it drew anything.
        switch (this.kind) {
            case 2: {
                // The casts run before shouldExecute, so arguments of the wrong type fail even
                // when the group would have been skipped.
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first argument is false only when the two low bits equal 2, for example
                // changed = 2 or 6. changed = 0 or 3 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Settings icon with a localized content description, tinted FOREGROUND. The
                    // trailing 3072 and 4 are the same in every icon case that passes a
                    // description.
                    IconBridge.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Settings"), null, Palette.FOREGROUND, composer, 3072, 4);
                    // break leaves the switch and reaches the final return, so both branches
                    // return the same value.
                    break;
                } else {
                    // On this path nothing is drawn and the composer skips over the rest of the
                    // current group. The method still returns Unit.INSTANCE, on the return just
                    // below.
                    composer.skipToGroupEnd();
                }
                // Only the skip path returns here. The drawing path leaves through break and
                // returns from the end of the method.
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The arrow icons pass null as the content description, unlike Settings,
                    // Delete and Close, and pass 3120 where those pass 3072. They are tinted
                    // NEUTRAL_GRAY.
                    IconBridge.icon(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), null, null, Palette.NEUTRAL_GRAY, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the localized text varies between the label cases. All other TextBridge.text (material3 Text)
                    // arguments are the same zeros, nulls and false in each.
                    TextBridge.text(FendaDexHelpers.localize("Name"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws the same label as case 15, so kinds 5 and 15 are interchangeable in
                    // output.
                    TextBridge.text(FendaDexHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Delete icon tinted ERROR_RED. Case 9 draws exactly the same thing.
                    IconBridge.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Delete"), null, Palette.ERROR_RED, composer, 3072, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label for the display address field. Only the string differs from case 8.
                    TextBridge.text(FendaDexHelpers.localize("Address shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same call shape as case 7, with the PIN label.
                    TextBridge.text(FendaDexHelpers.localize("PIN shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconBridge.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Delete"), null, Palette.ERROR_RED, composer, 3072, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The label is the literal text given to localize. No digit count is checked
                    // here.
                    TextBridge.text(FendaDexHelpers.localize("6 digits"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws exactly what case 2 draws: the Settings icon, its localized
                    // description and FOREGROUND tint.
                    IconBridge.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Settings"), null, Palette.FOREGROUND, composer, 3072, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Close icon, tinted FOREGROUND like Settings, with its own localized
                    // description.
                    IconBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Close"), null, Palette.FOREGROUND, composer, 3072, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label for a short stage text field, drawn with the same default Text
                    // arguments as the other labels.
                    TextBridge.text(FendaDexHelpers.localize("Short text for the stage"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Label reading Quick countdown, drawn the same way as the other text kinds.
                    TextBridge.text(FendaDexHelpers.localize("Quick countdown"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Repeats case 5 exactly, the Length label.
                    TextBridge.text(FendaDexHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Mirror of case 3.
                    IconBridge.icon(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE), null, null, Palette.NEUTRAL_GRAY, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Wrap-up text and the upper-case WRAP UP in case 21 are separate strings
                    // passed to localize, so each is looked up on its own.
                    TextBridge.text(FendaDexHelpers.localize("Wrap-up text"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Prompt label. Only the localized string differs from the other text kinds.
                    TextBridge.text(FendaDexHelpers.localize("What happened? What did you do just before?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The "optional" wording is part of the label string only. Nothing here checks
                    // the field.
                    TextBridge.text(FendaDexHelpers.localize("E-mail for a reply (optional)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This case draws two rows, in order: version, then device. The version value
                    // is a fixed string literal, not read from the build, and this row passes 48
                    // where the device row passes 0.
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Version"), "v0.2.0 (594)", 0L, null, null, composer, 48, 28);
                    // The device value is built at draw time from android.os.Build. For example,
                    // manufacturer X, model Y, release 14 and SDK 34 give "X Y, Android 14 (API
                    // 34)". Only the label Device is localized, not the value.
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Device"), Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", 0L, null, null, composer, 0, 28);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Upper-case label, distinct from the Wrap-up text label in case 17.
                    TextBridge.text(FendaDexHelpers.localize("WRAP UP"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // One row whose value argument is null, so the localized sentence is the only
                    // text passed. Its last argument is 30, against 28 for the rows in case 20.
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("The controller and extra displays are free. Only the main display needs a license; it is entered there."), null, 0L, null, null, composer, 0, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Any kind outside 2 to 22, negatives included, ends here and draws the license-key
            // label.
            default: {
                // Same casts and order as the numbered cases, so an unknown kind with bad
                // arguments fails the same way.
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("License key (LTL1-\u2026)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only through break. Every case returns Unit.INSTANCE either way.
        return Unit.INSTANCE;
    }
}
