package app.coroutines;

import android.os.Build;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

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
    public final int kind;

    public ContextOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        // Every drawing case returns this same unit value, whether or not it drew anything.
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 2:
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                // The first argument is false only when the two low bits equal 2, for example
                // changed = 2 or 6. changed = 0 or 3 gives true.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    IconBridge.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Settings"), null, Palette.FOREGROUND, composer2, 3072, 4);
                    // break leaves the switch and reaches the final return unit, so both branches
                    // return the same value.
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;

            case 3:
                Composer composer3 = (Composer) arg0;
                int changed3 = (Integer) arg1;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    ImageVector icon0 = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
                    // Drawn with no description text, unlike the settings and close icons.
                    IconBridge.icon(icon0, null, null, Palette.NEUTRAL_GRAY, composer3, 3120, 4);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;

            case 4:
                Composer composer4 = (Composer) arg0;
                int changed4 = (Integer) arg1;
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Only the localized text varies between the label cases. All other TextBridge.text (material3 Text)
                    // arguments are the same zeros, nulls and false in each.
                    TextBridge.text(FendaDexHelpers.localize("Name"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;

            case 5:
                Composer composer5 = (Composer) arg0;
                int changed5 = (Integer) arg1;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Same label as case 15.
                    TextBridge.text(FendaDexHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;

            case 6:
                Composer composer6 = (Composer) arg0;
                int changed6 = (Integer) arg1;
                if (composer6.shouldExecute((changed6 & 3) != 2, changed6 & 1)) {
                    // Same icon, text and colour as case 9.
                    IconBridge.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Delete"), null, Palette.ERROR_RED, composer6, 3072, 4);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;

            case 7:
                Composer composer7 = (Composer) arg0;
                int changed7 = (Integer) arg1;
                if (composer7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Address shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;

            case 8:
                Composer composer8 = (Composer) arg0;
                int changed8 = (Integer) arg1;
                if (composer8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("PIN shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;

            case 9:
                Composer composer9 = (Composer) arg0;
                int changed9 = (Integer) arg1;
                if (composer9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    // Same as case 6.
                    IconBridge.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Delete"), null, Palette.ERROR_RED, composer9, 3072, 4);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;

            case 10:
                Composer composer10 = (Composer) arg0;
                int changed10 = (Integer) arg1;
                if (composer10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("6 digits"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;

            case 11:
                Composer composer11 = (Composer) arg0;
                int changed11 = (Integer) arg1;
                if (composer11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    // Same as case 2.
                    IconBridge.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), FendaDexHelpers.localize("Settings"), null, Palette.FOREGROUND, composer11, 3072, 4);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;

            case 12:
                Composer composer12 = (Composer) arg0;
                int changed12 = (Integer) arg1;
                if (composer12.shouldExecute((changed12 & 3) != 2, changed12 & 1)) {
                    ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
                    // Unlike the arrow icons, this one gets a localized "Close" description.
                    IconBridge.icon(icon, FendaDexHelpers.localize("Close"), null, Palette.FOREGROUND, composer12, 3072, 4);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;

            case 13:
                Composer composer13 = (Composer) arg0;
                int changed13 = (Integer) arg1;
                if (composer13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Short text for the stage"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;

            case 14:
                Composer composer14 = (Composer) arg0;
                int changed14 = (Integer) arg1;
                if (composer14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Quick countdown"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;

            case 15:
                Composer composer15 = (Composer) arg0;
                int changed15 = (Integer) arg1;
                if (composer15.shouldExecute((changed15 & 3) != 2, changed15 & 1)) {
                    // Same label as case 5.
                    TextBridge.text(FendaDexHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;

            case 16:
                Composer composer16 = (Composer) arg0;
                int changed16 = (Integer) arg1;
                if (composer16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    // Mirror of case 3.
                    ImageVector icon1 = KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE);
                    IconBridge.icon(icon1, null, null, Palette.NEUTRAL_GRAY, composer16, 3120, 4);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;

            case 17:
                Composer composer17 = (Composer) arg0;
                int changed17 = (Integer) arg1;
                if (composer17.shouldExecute((changed17 & 3) != 2, changed17 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("Wrap-up text"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;

            case 18:
                Composer composer18 = (Composer) arg0;
                int changed18 = (Integer) arg1;
                if (composer18.shouldExecute((changed18 & 3) != 2, changed18 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("What happened? What did you do just before?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;

            case 19:
                Composer composer19 = (Composer) arg0;
                int changed19 = (Integer) arg1;
                if (composer19.shouldExecute((changed19 & 3) != 2, changed19 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("E-mail for a reply (optional)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;

            case 20:
                Composer composer20 = (Composer) arg0;
                int changed20 = (Integer) arg1;
                if (composer20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    // The version text is a fixed literal and is not localized. It changes only
                    // when this string is edited.
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Version"), "v0.2.0 (594)", 0L, null, null, composer20, 48, 28);
                    // The device line reads android.os.Build at draw time, shaped as "<maker>
                    // <model>, Android <release> (API <level>)".
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("Device"), Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", 0L, null, null, composer20, 0, 28);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;

            case 21:
                Composer composer21 = (Composer) arg0;
                int changed21 = (Integer) arg1;
                if (composer21.shouldExecute((changed21 & 3) != 2, changed21 & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("WRAP UP"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;

            case 22:
                Composer composer22 = (Composer) arg0;
                int changed22 = (Integer) arg1;
                if (composer22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    FendaDexHelpers.showLabeledRow(FendaDexHelpers.localize("The controller and extra displays are free. Only the main display needs a license; it is entered there."), null, 0L, null, null, composer22, 0, 30);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;

            // Any kind outside 2 to 22, negatives included, ends here and draws the license-key
            // label.
            default:
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextBridge.text(FendaDexHelpers.localize("License key (LTL1-\u2026)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
        // Reached only through break. Every case returns unit either way.
        return unit;
    }
}
