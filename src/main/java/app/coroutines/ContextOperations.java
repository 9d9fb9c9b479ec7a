package app.coroutines;

import android.os.Build;

import androidx.lifecycle.b0_2;

import b1.j0_2;
import b1.r_2;

import f0.b2_2;
import f0.g0_2;

import h1.l_2;
import h1.z_2;

import i0.p_2;

import java.util.ArrayList;

import app.timer.Palette;

import app.timer.UiHelpers;

import v3.m_2;

/**
 * One two-argument callback whose behaviour is fixed by kind. Kinds 0 and 1 fold context elements.
 * Every other kind takes a p_2 composer and an int of change bits, and draws one small piece of
 * UI. The casts throw ClassCastException when the arguments don't match the kind.
 */
public final class ContextOperations implements j4.e_2 {
    public final int kind;

    public ContextOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object arg0, Object arg1) {
        int kind = this.kind;
        // Every drawing case returns this same unit value, whether or not it drew anything.
        m_2 unit = m_2.a;

        switch (kind) {
            // Builds the text of a context by joining element strings with ", " and no leading
            // separator. Starting from "", adding A gives "A", then adding B gives "A, B".
            case 0:
                String acc = (String) arg0;
                Element element0 = (Element) arg1;
                k4.k_2.e(acc, "acc");
                k4.k_2.e(element0, "element");
                return acc.length() == 0 ? element0.toString() : acc + ", " + element0;

            // Folds one element into the accumulated context for plus. Any element with the same
            // key is dropped first, so the newcomer replaces it rather than duplicating it.
            case 1:
                CoroutineContext acc1 = (CoroutineContext) arg0;
                Element element = (Element) arg1;
                final CoroutineContext left = element;
                k4.k_2.e(acc1, "acc");
                k4.k_2.e(left, "element");
                CoroutineContext minusKey = acc1.minusKey(element.getKey());
                CoroutineContext context0;
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // Nothing else is left, so the element alone is the result, with no
                // CombinedContext wrapper.
                if (minusKey == emptyContext) {
                    context0 = left;
                } else {
                    // An interceptor is pulled out and re-added as the first argument of the
                    // outermost CombinedContext, so it stays there however many elements are added
                    // after it. For example, acc holding A and interceptor I, plus B, yields
                    // CombinedContext(I, CombinedContext(B, rest without I)).
                    InterceptorKey key0 = InterceptorKey.INSTANCE;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(key0);
                    if (interceptor == null) {
                        context0 = new CombinedContext(element, minusKey);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey(key0);
                        // Only the interceptor remained, so it wraps the new element directly.
                        if (minusKey2 == emptyContext) {
                            context0 = new CombinedContext(interceptor, left);
                        } else {
                            context0 = new CombinedContext(interceptor, new CombinedContext(element, minusKey2));
                        }
                    }
                }
                return context0;

            case 2:
                p_2 composer2 = (p_2) arg0;
                int changed2 = (Integer) arg1;
                // The second argument is false only when the two low bits equal 2, for example
                // changed = 2 or 6. changed = 0 or 3 gives true.
                if (composer2.O(changed2 & 1, (changed2 & 3) != 2)) {
                    g0_2.a(m4.a_2.F(), UiHelpers.localize("Settings"), null, Palette.CLEAR, composer2, 3072, 4);
                    // break leaves the switch and reaches the final return unit, so both branches
                    // return the same value.
                    break;
                } else {
                    composer2.R();
                }
                return unit;

            case 3:
                p_2 composer3 = (p_2) arg0;
                int changed3 = (Integer) arg1;
                if (composer3.O(changed3 & 1, (changed3 & 3) != 2)) {
                    // The arrow-down vector is built on the first draw and kept in m4.a_2.f. Later
                    // draws reuse that cached instance.
                    h1.e_2 icon0 = m4.a_2.f;
                    if (icon0 == null) {
                        h1.d_2 builder0 = new h1.d_2("Filled.KeyboardArrowDown", false);
                        int fillType0 = z_2.a;
                        j0_2 fill0 = new j0_2(r_2.b);
                        // 32 is only an initial capacity; this path adds eight commands.
                        ArrayList pathData0 = new ArrayList(32);
                        pathData0.add(new l_2(7.41f, 8.59f));
                        pathData0.add(new h1.k_2(12.0f, 13.17f));
                        pathData0.add(new h1.p_2(4.59f, -4.58f));
                        pathData0.add(new h1.k_2(18.0f, 10.0f));
                        pathData0.add(new h1.p_2(-6.0f, 6.0f));
                        pathData0.add(new h1.p_2(-6.0f, -6.0f));
                        pathData0.add(new h1.p_2(1.41f, -1.41f));
                        pathData0.add(h1.h_2.b);
                        h1.d_2.a(builder0, pathData0, fill0);
                        icon0 = builder0.b();
                        m4.a_2.f = icon0;
                    }
                    // Drawn with no description text, unlike the settings and close icons.
                    g0_2.a(icon0, null, null, Palette.SUCCESS_GREEN, composer3, 3120, 4);
                    break;
                } else {
                    composer3.R();
                }
                return unit;

            case 4:
                p_2 composer4 = (p_2) arg0;
                int changed4 = (Integer) arg1;
                if (composer4.O(changed4 & 1, (changed4 & 3) != 2)) {
                    // Only the localized text varies between the label cases. All other b2_2.b
                    // arguments are the same zeros, nulls and false in each.
                    b2_2.b(UiHelpers.localize("Name"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    break;
                } else {
                    composer4.R();
                }
                return unit;

            case 5:
                p_2 composer5 = (p_2) arg0;
                int changed5 = (Integer) arg1;
                if (composer5.O(changed5 & 1, (changed5 & 3) != 2)) {
                    // Same label as case 15.
                    b2_2.b(UiHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    break;
                } else {
                    composer5.R();
                }
                return unit;

            case 6:
                p_2 composer6 = (p_2) arg0;
                int changed6 = (Integer) arg1;
                if (composer6.O(changed6 & 1, (changed6 & 3) != 2)) {
                    // Same icon, text and colour as case 9.
                    g0_2.a(k1.c_2.r(), UiHelpers.localize("Delete"), null, Palette.ERROR_RED, composer6, 3072, 4);
                    break;
                } else {
                    composer6.R();
                }
                return unit;

            case 7:
                p_2 composer7 = (p_2) arg0;
                int changed7 = (Integer) arg1;
                if (composer7.O(changed7 & 1, (changed7 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("Address shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    break;
                } else {
                    composer7.R();
                }
                return unit;

            case 8:
                p_2 composer8 = (p_2) arg0;
                int changed8 = (Integer) arg1;
                if (composer8.O(changed8 & 1, (changed8 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("PIN shown on the display"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                    break;
                } else {
                    composer8.R();
                }
                return unit;

            case 9:
                p_2 composer9 = (p_2) arg0;
                int changed9 = (Integer) arg1;
                if (composer9.O(changed9 & 1, (changed9 & 3) != 2)) {
                    // Same as case 6.
                    g0_2.a(k1.c_2.r(), UiHelpers.localize("Delete"), null, Palette.ERROR_RED, composer9, 3072, 4);
                    break;
                } else {
                    composer9.R();
                }
                return unit;

            case 10:
                p_2 composer10 = (p_2) arg0;
                int changed10 = (Integer) arg1;
                if (composer10.O(changed10 & 1, (changed10 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("6 digits"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                    break;
                } else {
                    composer10.R();
                }
                return unit;

            case 11:
                p_2 composer11 = (p_2) arg0;
                int changed11 = (Integer) arg1;
                if (composer11.O(changed11 & 1, (changed11 & 3) != 2)) {
                    // Same as case 2.
                    g0_2.a(m4.a_2.F(), UiHelpers.localize("Settings"), null, Palette.CLEAR, composer11, 3072, 4);
                    break;
                } else {
                    composer11.R();
                }
                return unit;

            case 12:
                p_2 composer12 = (p_2) arg0;
                int changed12 = (Integer) arg1;
                if (composer12.O(changed12 & 1, (changed12 & 3) != 2)) {
                    // The close icon is cached in a.a_2.e after its first build.
                    h1.e_2 icon = a.a_2.e;
                    if (icon == null) {
                        h1.d_2 builder = new h1.d_2("Filled.Close", false);
                        int fillType = z_2.a;
                        j0_2 fill = new j0_2(r_2.b);

                        // This path goes through a b0_2 builder rather than a hand-filled list.
                        // Its e field is cast to ArrayList for h1.d_2.a.
                        b0_2 pathBuilder = new b0_2(7);
                        pathBuilder.A(19.0f, 6.41f);
                        pathBuilder.y(17.59f, 5.0f);
                        pathBuilder.y(12.0f, 10.59f);
                        pathBuilder.y(6.41f, 5.0f);
                        pathBuilder.y(5.0f, 6.41f);
                        pathBuilder.y(10.59f, 12.0f);
                        pathBuilder.y(5.0f, 17.59f);
                        pathBuilder.y(6.41f, 19.0f);
                        pathBuilder.y(12.0f, 13.41f);
                        pathBuilder.y(17.59f, 19.0f);
                        pathBuilder.y(19.0f, 17.59f);
                        pathBuilder.y(13.41f, 12.0f);
                        pathBuilder.j();

                        h1.d_2.a(builder, (ArrayList) pathBuilder.e, fill);
                        h1.e_2 imageVector = builder.b();
                        a.a_2.e = imageVector;
                        icon = imageVector;
                    }
                    // Unlike the arrow icons, this one gets a localized "Close" description.
                    g0_2.a(icon, UiHelpers.localize("Close"), null, Palette.CLEAR, composer12, 3072, 4);
                    break;
                } else {
                    composer12.R();
                }
                return unit;

            case 13:
                p_2 composer13 = (p_2) arg0;
                int changed13 = (Integer) arg1;
                if (composer13.O(changed13 & 1, (changed13 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("Short text for the stage"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                    break;
                } else {
                    composer13.R();
                }
                return unit;

            case 14:
                p_2 composer14 = (p_2) arg0;
                int changed14 = (Integer) arg1;
                if (composer14.O(changed14 & 1, (changed14 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("Quick countdown"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                    break;
                } else {
                    composer14.R();
                }
                return unit;

            case 15:
                p_2 composer15 = (p_2) arg0;
                int changed15 = (Integer) arg1;
                if (composer15.O(changed15 & 1, (changed15 & 3) != 2)) {
                    // Same label as case 5.
                    b2_2.b(UiHelpers.localize("Length"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                    break;
                } else {
                    composer15.R();
                }
                return unit;

            case 16:
                p_2 composer16 = (p_2) arg0;
                int changed16 = (Integer) arg1;
                if (composer16.O(changed16 & 1, (changed16 & 3) != 2)) {
                    // Mirror of case 3. The arrow-up vector is cached separately, in a.a_2.g.
                    h1.e_2 icon1 = a.a_2.g;
                    if (icon1 == null) {
                        h1.d_2 builder2 = new h1.d_2("Filled.KeyboardArrowUp", false);
                        int fillType1 = z_2.a;
                        j0_2 fill1 = new j0_2(r_2.b);
                        ArrayList pathData1 = new ArrayList(32);
                        pathData1.add(new l_2(7.41f, 15.41f));
                        pathData1.add(new h1.k_2(12.0f, 10.83f));
                        pathData1.add(new h1.p_2(4.59f, 4.58f));
                        pathData1.add(new h1.k_2(18.0f, 14.0f));
                        pathData1.add(new h1.p_2(-6.0f, -6.0f));
                        pathData1.add(new h1.p_2(-6.0f, 6.0f));
                        pathData1.add(h1.h_2.b);
                        h1.d_2.a(builder2, pathData1, fill1);
                        h1.e_2 arrowUpVector = builder2.b();
                        a.a_2.g = arrowUpVector;
                        icon1 = arrowUpVector;
                    }
                    g0_2.a(icon1, null, null, Palette.SUCCESS_GREEN, composer16, 3120, 4);
                    break;
                } else {
                    composer16.R();
                }
                return unit;

            case 17:
                p_2 composer17 = (p_2) arg0;
                int changed17 = (Integer) arg1;
                if (composer17.O(changed17 & 1, (changed17 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("Wrap-up text"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                    break;
                } else {
                    composer17.R();
                }
                return unit;

            case 18:
                p_2 composer18 = (p_2) arg0;
                int changed18 = (Integer) arg1;
                if (composer18.O(changed18 & 1, (changed18 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("What happened? What did you do just before?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                    break;
                } else {
                    composer18.R();
                }
                return unit;

            case 19:
                p_2 composer19 = (p_2) arg0;
                int changed19 = (Integer) arg1;
                if (composer19.O(changed19 & 1, (changed19 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("E-mail for a reply (optional)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                    break;
                } else {
                    composer19.R();
                }
                return unit;

            case 20:
                p_2 composer20 = (p_2) arg0;
                int changed20 = (Integer) arg1;
                if (composer20.O(changed20 & 1, (changed20 & 3) != 2)) {
                    // The version text is a fixed literal and is not localized. It changes only
                    // when this string is edited.
                    UiHelpers.labeledText(UiHelpers.localize("Version"), "v0.2.0 (594)", 0L, null, null, composer20, 48, 28);
                    // The device line reads android.os.Build at draw time, shaped as "<maker>
                    // <model>, Android <release> (API <level>)".
                    UiHelpers.labeledText(UiHelpers.localize("Device"), Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", 0L, null, null, composer20, 0, 28);
                    break;
                } else {
                    composer20.R();
                }
                return unit;

            case 21:
                p_2 composer21 = (p_2) arg0;
                int changed21 = (Integer) arg1;
                if (composer21.O(changed21 & 1, (changed21 & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("WRAP UP"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                    break;
                } else {
                    composer21.R();
                }
                return unit;

            case 22:
                p_2 composer22 = (p_2) arg0;
                int changed22 = (Integer) arg1;
                if (composer22.O(changed22 & 1, (changed22 & 3) != 2)) {
                    UiHelpers.labeledText(UiHelpers.localize("The controller and extra displays are free. Only the main display needs a license; it is entered there."), null, 0L, null, null, composer22, 0, 30);
                    break;
                } else {
                    composer22.R();
                }
                return unit;

            // Any kind outside 0 to 22, negatives included, ends here and draws the license-key
            // label.
            default:
                p_2 composer = (p_2) arg0;
                int changed = (Integer) arg1;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    b2_2.b(UiHelpers.localize("License key (LTL1-\u2026)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.R();
                }
                return unit;
        }
        // Reached only through break. Every case returns unit either way.
        return unit;
    }
}
