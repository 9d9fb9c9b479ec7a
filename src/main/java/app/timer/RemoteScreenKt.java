package app.timer;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;

/**
 * Remote control screens: finding and pairing with a display, and driving its timer.
 */
public abstract class RemoteScreenKt {
    /**
     * Minute values offered as quick countdown chips, in display order. TimerScreen appends an
     * Other… entry after them.
     */
    public static final List quickMinuteOptions = w3.k_2.F(new Integer[]{5, 10, 15, 20, 30, 45, 60});
    /**
     * Base style for the clock and the programme durations. The code field copies it with size 30
     * and bold weight.
     */
    public static final d2.m0_2 defaultTextStyle = new d2.m0_2(0L, 0L, null, 0L, 0, 0L, 16777151);

    /**
     * Pairing screen. It lists discovered displays, offers manual address entry and a
     * six-character code, and swaps the form for a progress card with a cancel button while a
     * connection is in progress. All local UI state lives in remembered slots, so it survives
     * recomposition but is lost when the screen leaves composition.
     */
    public static final void SetupScreen(TimerViewModel2 viewModel, j4.a_2 onSettings, i0.p_2 composer, int changed) {
        NsdDiscovery discovery = viewModel.discovery;
        i0.i1_2 targetName = viewModel.targetName;
        k4.k_2.e(onSettings, "onSettings");
        composer.X(-2134623945);
        // Each parameter owns three bits of the change mask, starting at bit 1. A value of 4
        // (binary 010 shifted up by one) marks viewModel as changed, and 2 (001) marks it
        // unchanged. Masking with 0x13 keeps bit 0 plus the low bit of the first two parameters.
        // The result equals 18 (2 + 16) only when viewModel and onSettings are both unchanged, and
        // only then is the body skipped. onSettings is never compared here, so its bit can only
        // come from the caller.
        int dirty = changed | (composer.i(viewModel) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // Remembered values are read back in call order. L() returns the next stored slot, and
            // a new state is created and stored with f0 only when that slot holds the empty
            // sentinel. Adding, removing or reordering these blocks shifts which stored value each
            // variable receives.
            Object selectedSlot = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            if (selectedSlot == empty) {
                selectedSlot = i0.b_2.p(null);
                composer.f0(selectedSlot);
            }
            i0.z0_2 selectedAddress = (i0.z0_2) selectedSlot;
            Object manualSlot = composer.L();
            if (manualSlot == empty) {
                manualSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(manualSlot);
            }
            i0.z0_2 manualEntry = (i0.z0_2) manualSlot;
            Object addressSlot = composer.L();
            if (addressSlot == empty) {
                addressSlot = i0.b_2.p("");
                composer.f0(addressSlot);
            }
            i0.z0_2 manualAddress = (i0.z0_2) addressSlot;
            Object codeSlot = composer.L();
            if (codeSlot == empty) {
                codeSlot = i0.b_2.p("");
                composer.f0(codeSlot);
            }
            i0.z0_2 code = (i0.z0_2) codeSlot;
            Object invalidSlot = composer.L();
            if (invalidSlot == empty) {
                invalidSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(invalidSlot);
            }
            i0.z0_2 addressInvalid = (i0.z0_2) invalidSlot;
            boolean connecting;
            // Both CONNECTING and WAITING count as in progress. Any other state, including a
            // failure, shows the form again.
            if (!k4.k_2.a(viewModel.getConnectionState(), ConnectionStates.CONNECTING)
                    && !k4.k_2.a(viewModel.getConnectionState(), ConnectionStates.WAITING)) {
                connecting = false;
            } else {
                connecting = true;
            }
            Object notFoundSlot = composer.L();
            if (notFoundSlot == empty) {
                notFoundSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(notFoundSlot);
            }
            i0.z0_2 notFound = (i0.z0_2) notFoundSlot;
            Boolean connectingKey = connecting;
            // The effect object is rebuilt only on the first pass or when connecting flips, and
            // the call below is keyed on that same boolean. notFound is the state it is handed.
            boolean connectingChanged = composer.h(connecting);
            Object effect = composer.L();
            if (connectingChanged || effect == empty) {
                effect = new b0.w0_2(connecting, notFound, null);
                composer.f0(effect);
            }
            i0.b_2.d(composer, (j4.e_2) effect, connectingKey);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            long background = RemoteColors.background;
            androidx.lifecycle.k0_2 rectangle = b1.e0_2.a;
            u0.p_2 rootModifier = u0.a_2.a(s.c_2.f(s.c_2.g(androidx.compose.foundation.a_2.a(fillMaxSize, background, rectangle))), new s.z0_2(3, 0));
            q1.h0_2 boxPolicy = s.n_2.d(u0.c_2.e, false);
            // Layout node emission, repeated for every row, column and box below. Read the group
            // hash and current locals and materialise the modifier. Then create the node when
            // inserting (composer.O) or reuse the existing one. The hash setter runs only when
            // inserting or when the stored hash differs, so an unchanged node is not rewritten. A
            // node opened with Y() is closed by p(true); a group opened with W() is closed by
            // p(false).
            int boxHash = composer.P;
            i0.m1_2 boxLocals = composer.m();
            u0.p_2 boxMaterialized = u0.a_2.c(composer, rootModifier);
            s1.g_2.b_3.getClass();
            s1.x_2 constructor = s1.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            s1.e_2 setMeasurePolicy = s1.f_2.e;
            i0.b_2.t(composer, setMeasurePolicy, boxPolicy);
            s1.e_2 setLocals = s1.f_2.d;
            i0.b_2.t(composer, setLocals, boxLocals);
            s1.e_2 setHash = s1.f_2.f;
            if (composer.O || !k4.k_2.a(composer.L(), boxHash)) {
                b.b_2.m(boxHash, composer, boxHash, setHash);
            }
            s1.e_2 setModifier = s1.f_2.c;
            i0.b_2.t(composer, setModifier, boxMaterialized);
            u0.p_2 columnModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.k(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.m(560),
                    1.0F), androidx.compose.foundation.a_2.j(composer)), 20);
            float spacing = 14;
            s.v_2 columnPolicy = s.t_2.a(s.j_2.h(spacing), u0.c_2.o, composer, 6);
            int columnHash = composer.P;
            i0.m1_2 columnLocals = composer.m();
            u0.p_2 columnMaterialized = u0.a_2.c(composer, columnModifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, setMeasurePolicy, columnPolicy);
            i0.b_2.t(composer, setLocals, columnLocals);
            if (composer.O || !k4.k_2.a(composer.L(), columnHash)) {
                b.b_2.m(columnHash, composer, columnHash, setHash);
            }
            i0.b_2.t(composer, setModifier, columnMaterialized);
            u0.g_2 centerVertically = u0.c_2.n;
            s.p0_2 headerPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
            int headerHash = composer.P;
            i0.m1_2 headerLocals = composer.m();
            u0.m_2 modifier = u0.m_2.a;
            u0.p_2 headerMaterialized = u0.a_2.c(composer, modifier);
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, setMeasurePolicy, headerPolicy);
            i0.b_2.t(composer, setLocals, headerLocals);
            if (composer.O || !k4.k_2.a(composer.L(), headerHash)) {
                b.b_2.m(headerHash, composer, headerHash, setHash);
            }
            i0.b_2.t(composer, setModifier, headerMaterialized);
            String heading = FendaDexHelpers.localize("Connect to a display");
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the heading take all the space left in the row, which keeps
            // the settings button at the far end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            long titleColor = RemoteColors.title;
            long headingSize = n.s_2.r(26);
            h2.k_2 bold = h2.k_2.i;
            f0.b2_2.b(heading, element, titleColor, headingSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            f0.k1_2.c(onSettings, null, false, null, FendaDexHelpers.setupSettingsIcon, composer, 196614, 30);
            composer.p(true);
            String intro = FendaDexHelpers.localize("Open Live Tape Timer on the tablet or computer on stage and choose Display. Both devices must be on the same Wi-Fi or hotspot.");
            long secondaryText = RemoteColors.secondaryText;
            f0.b2_2.b(intro, null, secondaryText, n.s_2.r(15), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            if (!connecting) {
                composer.W(-1953926606);
                ConnectionState state = viewModel.getConnectionState();
                ConnectionFailed failure;
                // A failure message is shown only when the state is a ConnectionFailed. The two
                // branches use different group keys so their slots never mix.
                if (state instanceof ConnectionFailed) {
                    failure = (ConnectionFailed) state;
                } else {
                    failure = null;
                }
                if (failure == null) {
                    composer.W(-1953943037);
                } else {
                    composer.W(-1953943036);
                    LabelText(FendaDexHelpers.getConnectionErrorMessage(failure.error), RemoteColors.error, composer, 48);
                }
                composer.p(false);
                SectionHeader(FendaDexHelpers.localize("Displays on this network"), composer, 0);
                // The spinner row appears only while discovery has found nothing. Found displays
                // are listed below either way.
                if (discovery.results.isEmpty()) {
                    composer.W(-1953757842);
                    s.p0_2 searchingPolicy = s.o0_2.a(s.j_2.h(10), centerVertically, composer, 54);
                    int searchingHash = composer.P;
                    i0.m1_2 searchingLocals = composer.m();
                    u0.p_2 searchingMaterialized = u0.a_2.c(composer, modifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setMeasurePolicy, searchingPolicy);
                    i0.b_2.t(composer, setLocals, searchingLocals);
                    if (composer.O || !k4.k_2.a(composer.L(), searchingHash)) {
                        b.b_2.m(searchingHash, composer, searchingHash, setHash);
                    }
                    i0.b_2.t(composer, setModifier, searchingMaterialized);
                    f0.i1_2.a(androidx.compose.foundation.layout.c_2.i(modifier, 18), secondaryText, 2, 0L, 0, composer, 438, 24);
                    f0.b2_2.b(FendaDexHelpers.localize("Looking for displays\u2026"), null, secondaryText, n.s_2.r(15), null, 0L, null, 0L, 0, false,
                            0, 0, null, null, composer, 3456, 0, 131058);
                    composer.p(true);
                } else {
                    composer.W(-1961889049);
                }
                composer.p(false);
                composer.W(-1587032685);
                // One row is emitted per discovered display, in discovery order, on every pass.
                ListIterator displays = discovery.results.listIterator();
                while (displays.hasNext()) {
                    DiscoveredDisplay display = (DiscoveredDisplay) displays.next();
                    String name = display.name;
                    // A discovered row is marked only when manual entry is off and the stored
                    // selection equals the display's name. Turning manual entry on therefore
                    // unmarks every discovered row without clearing the selection.
                    boolean selected = k4.k_2.a((String) selectedAddress.getValue(), display.name) && !(Boolean) manualEntry.getValue();
                    boolean displayChanged = composer.i(display);
                    // The select action is rebuilt only when the display object changes. It
                    // captures the display and both selection states.
                    Object onSelect = composer.L();
                    if (displayChanged || onSelect == empty) {
                        onSelect = new SelectAction(display, selectedAddress, manualEntry);
                        composer.f0(onSelect);
                    }
                    SelectableRow(name, selected, (j4.a_2) onSelect, composer, 0);
                }
                composer.p(false);
                String manualLabel = FendaDexHelpers.localize("Enter the address by hand");
                boolean manualSelected = (Boolean) manualEntry.getValue();
                // Created once and never rebuilt, because it captures only remembered state
                // holders, which keep their identity across passes.
                Object onManual = composer.L();
                if (onManual == empty) {
                    onManual = new ToggleAction(manualEntry, selectedAddress, 0);
                    composer.f0(onManual);
                }
                SelectableRow(manualLabel, manualSelected, (j4.a_2) onManual, composer, 384);
                // The address field, code field and Connect button appear only after a display is
                // chosen or manual entry is on.
                if ((String) selectedAddress.getValue() == null && !(Boolean) manualEntry.getValue()) {
                    composer.W(-1961889049);
                    composer.p(false);
                } else {
                    composer.W(-1953002558);
                    // The address field is shown only in manual mode. The code field below is
                    // shown for both paths.
                    if ((Boolean) manualEntry.getValue()) {
                        composer.W(-1952999675);
                        String address = (String) manualAddress.getValue();
                        u0.p_2 addressModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                        boolean invalid = (Boolean) addressInvalid.getValue();
                        x.u0_2 addressKeyboard = new x.u0_2(5, 123);
                        Object onAddressChange = composer.L();
                        if (onAddressChange == empty) {
                            onAddressChange = new TextChangeHandler(0, manualAddress, addressInvalid);
                            composer.f0(onAddressChange);
                        }
                        q0.c_2 addressLabel = FendaDexHelpers.addressLabel;
                        f0.w0_2.a(address, (j4.c_2) onAddressChange, addressModifier, false, null, addressLabel, null, invalid, null, addressKeyboard, null, true, 0, 0,
                                null, null, composer, 1573296, 12779520, 8216504);
                        // The validation text shows only while addressInvalid is set. Typing goes
                        // through TextChangeHandler, which also receives that flag.
                        if ((Boolean) addressInvalid.getValue()) {
                            composer.W(-1587008699);
                            f0.b2_2.b(FendaDexHelpers.localize("This is not a valid address. It looks like 192.168.1.20."), null, RemoteColors.error,
                                    n.s_2.r(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        } else {
                            composer.W(-1961889049);
                        }
                        composer.p(false);
                    } else {
                        composer.W(-1961889049);
                    }
                    composer.p(false);
                    String codeValue = (String) code.getValue();
                    u0.p_2 codeModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                    long codeSize = n.s_2.r(30);
                    h2.k_2 codeWeight = h2.k_2.i;
                    d2.m0_2 codeStyle = d2.m0_2.a(defaultTextStyle, 0L, codeSize, codeWeight, null, 0L, 0L, null, 16777209);
                    x.u0_2 codeKeyboard = new x.u0_2(8, 123);
                    Object onCodeChange = composer.L();
                    if (onCodeChange == empty) {
                        onCodeChange = new TextUpdater(code, 0);
                        composer.f0(onCodeChange);
                    }
                    f0.w0_2.a(codeValue, (j4.c_2) onCodeChange, codeModifier, false, codeStyle, FendaDexHelpers.codeLabel, FendaDexHelpers.codePlaceholder, false, null, codeKeyboard, null, true, 0, 0,
                            null, null, composer, 14156208, 12779520, 8224536);
                    String connectLabel = FendaDexHelpers.localize("Connect");
                    u0.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                    // The link icon is built on first use and stored in the shared field. Later
                    // passes and later calls reuse the same vector instead of rebuilding the path.
                    h1.e_2 linkIcon = k1.c_2.e;
                    if (linkIcon == null) {
                        h1.d_2 iconBuilder = new h1.d_2("Filled.Link", false);
                        int defaultFillType = h1.z_2.a;
                        b1.j0_2 fill = new b1.j0_2(b1.r_2.b);
                        androidx.lifecycle.b0_2 pathBuilder = new androidx.lifecycle.b0_2(7);
                        pathBuilder.A(3.9F, 12.0F);
                        pathBuilder.o(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
                        pathBuilder.w(4.0F);
                        pathBuilder.y(11.0F, 7.0F);
                        pathBuilder.y(7.0F, 7.0F);
                        pathBuilder.o(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                        pathBuilder.D(2.24F, 5.0F, 5.0F, 5.0F);
                        pathBuilder.w(4.0F);
                        pathBuilder.L(-1.9F);
                        pathBuilder.y(7.0F, 15.1F);
                        pathBuilder.o(-1.71F, 0.0F, -3.1F, -1.39F, -3.1F, -3.1F);
                        pathBuilder.j();
                        pathBuilder.A(8.0F, 13.0F);
                        pathBuilder.w(8.0F);
                        pathBuilder.L(-2.0F);
                        pathBuilder.y(8.0F, 11.0F);
                        pathBuilder.L(2.0F);
                        pathBuilder.j();
                        pathBuilder.A(17.0F, 7.0F);
                        pathBuilder.w(-4.0F);
                        pathBuilder.L(1.9F);
                        pathBuilder.w(4.0F);
                        pathBuilder.o(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                        pathBuilder.D(-1.39F, 3.1F, -3.1F, 3.1F);
                        pathBuilder.w(-4.0F);
                        pathBuilder.y(13.0F, 17.0F);
                        pathBuilder.w(4.0F);
                        pathBuilder.o(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                        pathBuilder.D(-2.24F, -5.0F, -5.0F, -5.0F);
                        pathBuilder.j();
                        h1.d_2.a(iconBuilder, (ArrayList) pathBuilder.e, fill);
                        linkIcon = iconBuilder.b();
                        k1.c_2.e = linkIcon;
                    }
                    // The highlight and the enabled flag both test for exactly 6 characters, so
                    // the two checks must stay in step. length() counts UTF-16 units: 5 characters
                    // show the card colour and leave the button disabled, 6 enable it, and 7
                    // disable it again.
                    long buttonColor = ((String) code.getValue()).length() == 6 ? RemoteColors.accent : RemoteColors.card;
                    boolean codeComplete = ((String) code.getValue()).length() == 6;
                    boolean viewModelChanged = composer.i(viewModel);
                    Object onConnect = composer.L();
                    // Rebuilt when the view model changes. The other captures are remembered
                    // states whose identity does not change between passes.
                    if (viewModelChanged || onConnect == empty) {
                        ConnectAction action = new ConnectAction(viewModel, manualEntry, manualAddress, code, addressInvalid, selectedAddress);
                        composer.f0(action);
                        onConnect = action;
                    }
                    // The trailing 176 (0xB0, bits 4, 5 and 7) marks the content colour, hold flag
                    // and height arguments as defaulted, so the 0L, false and 0.0F in those
                    // positions are not used. The label, icon, colour and enabled flag written
                    // here are used.
                    TimerComposablesKt.HoldToConfirmButton(connectLabel, buttonModifier, linkIcon, buttonColor, 0L, false, codeComplete, 0.0F, (j4.a_2) onConnect, composer, 48, 176);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                // Connecting card, which replaces the whole form while a connection is in
                // progress.
                composer.W(-1955437639);
                u0.p_2 cardModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.c_2.c(modifier,
                        1.0F), w.e_2.a(16)), RemoteColors.card, rectangle), 24);
                u0.f_2 centerHorizontally = u0.c_2.p;
                s.v_2 cardPolicy = s.t_2.a(s.j_2.h(12), centerHorizontally, composer, 54);
                int cardHash = composer.P;
                i0.m1_2 cardLocals = composer.m();
                u0.p_2 cardMaterialized = u0.a_2.c(composer, cardModifier);
                composer.Y();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, setMeasurePolicy, cardPolicy);
                i0.b_2.t(composer, setLocals, cardLocals);
                if (composer.O || !k4.k_2.a(composer.L(), cardHash)) {
                    b.b_2.m(cardHash, composer, cardHash, setHash);
                }
                i0.b_2.t(composer, setModifier, cardMaterialized);
                // notFound switches the card between the warning text and the plain spinner. Both
                // variants take the display name from targetName.
                if ((Boolean) notFound.getValue()) {
                    composer.W(-1709437573);
                    f0.b2_2.b(FendaDexHelpers.localize("\u201c%@\u201d was not found", (String) targetName.getValue()), null, RemoteColors.warning, n.s_2.r(18),
                            bold, 0L, new o2.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
                    f0.b2_2.b(FendaDexHelpers.localize("The Timer app is probably not open on the display, or the two devices are not on the same Wi-Fi or hotspot."),
                            null, titleColor, n.s_2.r(15), null, 0L, new o2.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                            130546);
                    s.p0_2 stillLookingPolicy = s.o0_2.a(s.j_2.h(8), centerVertically, composer, 54);
                    int stillLookingHash = composer.P;
                    i0.m1_2 stillLookingLocals = composer.m();
                    u0.p_2 stillLookingMaterialized = u0.a_2.c(composer, modifier);
                    composer.Y();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, setMeasurePolicy, stillLookingPolicy);
                    i0.b_2.t(composer, setLocals, stillLookingLocals);
                    if (composer.O || !k4.k_2.a(composer.L(), stillLookingHash)) {
                        b.b_2.m(stillLookingHash, composer, stillLookingHash, setHash);
                    }
                    i0.b_2.t(composer, setModifier, stillLookingMaterialized);
                    f0.i1_2.a(androidx.compose.foundation.layout.c_2.i(modifier, spacing), secondaryText, 2, 0L, 0, composer, 438, 24);
                    f0.b2_2.b(FendaDexHelpers.localize("Still looking \u2013 it connects by itself as soon as the display appears."), null,
                            secondaryText, n.s_2.r(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.W(-1708598248);
                    f0.i1_2.a(null, RemoteColors.accent, 0.0F, 0L, 0, composer, 48, 29);
                    f0.b2_2.b(FendaDexHelpers.localize("Connecting to %@\u2026", (String) targetName.getValue()), null, titleColor, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    composer.p(false);
                }
                // Cancel is available in both card variants and is rebuilt only when the view
                // model changes.
                boolean viewModelChanged = composer.i(viewModel);
                Object onCancel = composer.L();
                if (viewModelChanged || onCancel == empty) {
                    onCancel = new ViewModelAction(viewModel, 7);
                    composer.f0(onCancel);
                }
                f0.k1_2.d((j4.a_2) onCancel, null, false, null, null, null, FendaDexHelpers.cancelConnectLabel, composer, 805306368, 510);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            // Nothing changed, so the body is skipped and the previous output is kept.
            composer.R();
        }
        // A restart scope exists only when this body can be re-run on its own. The restarter
        // stores the original arguments and the caller's changed bits, not the local dirty mask.
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenRestarter(viewModel, onSettings, changed, 1);
        }
    }

    /**
     * Chooses between the live timer and the pairing screen. The timer is shown only when the view
     * model reports a connection and a received state exists; a connection with no state yet still
     * shows the pairing screen.
     */
    public static final void DisplayScreen(TimerViewModel2 viewModel, j4.a_2 onSettings, i0.p_2 composer, int changed) {
        k4.k_2.e(onSettings, "onSettings");
        composer.X(-325199703);
        int dirty = (composer.i(viewModel) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            ReceivedState receivedState = viewModel.getReceivedState();
            if (viewModel.isConnected() && receivedState != null) {
                composer.W(1015703378);
                // Only the viewModel bits are forwarded. 0x180 sets the three bits of onDone to
                // 011, so TimerScreen treats it as static and skips its own comparison of onDone.
                TimerScreen(viewModel, receivedState, onSettings, composer, dirty & 0xe | 0x180);
            } else {
                composer.W(1015704873);
                // 0x7e forwards the bits of both parameters and drops bit 0.
                SetupScreen(viewModel, onSettings, composer, dirty & 0x7e);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenRestarter(viewModel, onSettings, changed, 0);
        }
    }

    /**
     * Live remote control for a connected display: status banners, the current item and clock,
     * start or pause with minute adjustments, quick countdowns, the programme list and footer
     * actions, plus four overlays driven by local state. The clock text, progress and blink are
     * recomputed from the snapshot on every pass.
     */
    public static final void TimerScreen(TimerViewModel2 viewModel, ReceivedState host, j4.a_2 onDone, i0.p_2 composer, int changed) {
        u0.h_2 center = u0.c_2.d;
        u0.g_2 top = u0.c_2.m;
        u0.g_2 centerVertically = u0.c_2.n;
        composer.X(1811894630);
        // Same encoding as the other screens: viewModel at bits 1 to 3, host at bits 4 to 6,
        // onDone at bits 7 to 9. onDone is compared only when the caller left its bits at zero.
        // The skip test below needs all three unchanged (146 = 2 + 16 + 128).
        int dirty = (composer.i(viewModel) ? 4 : 2) | changed | (composer.g(host) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onDone) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The snapshot is rebuilt on every pass from the host state, the settings and the
            // current time, rather than stored.
            long now = TimerComposablesKt.rememberNow(composer);
            TimerSnapshot snapshot = TimerSnapshots.snapshot(host, (TimerSettings) viewModel.settings.getValue(), now);
            long remainingMs = snapshot.remainingMs;
            TimerState state = snapshot.getState();
            boolean connected = k4.k_2.a(viewModel.getConnectionState(), ConnectionStates.CONNECTED);
            Object messagePickerSlot = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            if (messagePickerSlot == empty) {
                messagePickerSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(messagePickerSlot);
            }
            i0.z0_2 messagePickerOpen = (i0.z0_2) messagePickerSlot;
            Object editorSlot = composer.L();
            if (editorSlot == empty) {
                editorSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(editorSlot);
            }
            i0.z0_2 programmeEditorOpen = (i0.z0_2) editorSlot;
            Object customMinutesSlot = composer.L();
            if (customMinutesSlot == empty) {
                customMinutesSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(customMinutesSlot);
            }
            i0.z0_2 customMinutesOpen = (i0.z0_2) customMinutesSlot;
            Object confirmSlot = composer.L();
            if (confirmSlot == empty) {
                confirmSlot = i0.b_2.p(null);
                composer.f0(confirmSlot);
            }
            i0.z0_2 itemToConfirm = (i0.z0_2) confirmSlot;
            // Finds the position of the current item in the programme by id, or -1 when no item
            // matches, including when the programme is empty. Example: ids [a, b, c] with itemId b
            // give 1, so only a is drawn as done.
            Iterator programItems = viewModel.getProgram().items.iterator();
            int currentIndex = 0;
            while (true) {
                if (!programItems.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                if (k4.k_2.a(((TimerItem) programItems.next()).id, state.itemId)) {
                    break;
                }
                currentIndex++;
            }
            Boolean lockedValue = state.isLocked();
            String currentItemId = state.itemId;
            TimerMessage message = state.message;
            String title = state.title;
            boolean locked = k4.k_2.a(lockedValue, Boolean.TRUE);
            TimerPhase idle = TimerPhase.IDLE;
            boolean canStart;
            // && binds tighter than ||. START is off when the display is locked while idle, or
            // when nothing is active and the programme is empty.
            if (locked && state.getPhase() == idle || !state.isActive() && viewModel.getProgram().items.isEmpty()) {
                canStart = false;
            } else {
                canStart = true;
            }
            u0.m_2 modifier = u0.m_2.a;
            u0.p_2 fillSize = androidx.compose.foundation.layout.c_2.b(modifier);
            u0.p_2 rootModifier = s.c_2.f(s.c_2.g(androidx.compose.foundation.a_2.b(RemoteColors.background, fillSize)));
            q1.h0_2 boxPolicy = s.n_2.d(u0.c_2.e, false);
            int boxHash = i0.b_2.l(composer);
            i0.m1_2 boxLocals = composer.x();
            u0.p_2 boxMaterialized = u0.a_2.c(composer, rootModifier);
            s1.g_2.b_3.getClass();
            s1.x_2 boxConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(boxConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), boxPolicy);
            i0.b_2.t(composer, s1.f_2.e(), boxLocals);
            s1.e_2 boxSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), boxHash)) {
                b.b_2.m(boxHash, composer, boxHash, boxSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), boxMaterialized);
            u0.p_2 contentModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.m(620));
            s.g_2 arrangementTop = s.j_2.c;
            u0.f_2 start = u0.c_2.o;
            s.v_2 contentPolicy = s.t_2.a(arrangementTop, start, composer, 0);
            int contentHash = i0.b_2.l(composer);
            i0.m1_2 contentLocals = composer.x();
            u0.p_2 contentMaterialized = u0.a_2.c(composer, contentModifier);
            s1.x_2 contentConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(contentConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), contentPolicy);
            i0.b_2.t(composer, s1.f_2.e(), contentLocals);
            s1.e_2 contentSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), contentHash)) {
                b.b_2.m(contentHash, composer, contentHash, contentSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), contentMaterialized);
            // The lost-connection banner shows for any state other than CONNECTED. Its row node is
            // closed with r() before its group with s(); the else branch closes only its group.
            if (!connected) {
                composer.W(-1116739946);
                u0.p_2 bannerWidth = androidx.compose.foundation.layout.c_2.d(modifier);
                u0.p_2 bannerBackground = androidx.compose.foundation.a_2.b(RemoteColors.warning, bannerWidth);
                float bannerGap = 8;
                u0.p_2 bannerModifier = androidx.compose.foundation.layout.b_2.e(bannerBackground, 12, bannerGap);
                s.p0_2 bannerPolicy = s.o0_2.a(s.j_2.a(), centerVertically, composer, 54);
                int bannerHash = i0.b_2.l(composer);
                i0.m1_2 bannerLocals = composer.x();
                u0.p_2 bannerMaterialized = u0.a_2.c(composer, bannerModifier);
                s1.x_2 bannerConstructor = s1.f_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(bannerConstructor);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, s1.f_2.c(), bannerPolicy);
                i0.b_2.t(composer, s1.f_2.e(), bannerLocals);
                s1.e_2 bannerSetHash = s1.f_2.b();
                if (composer.A() || !k4.k_2.a(composer.L(), bannerHash)) {
                    b.b_2.m(bannerHash, composer, bannerHash, bannerSetHash);
                }
                i0.b_2.t(composer, s1.f_2.d(), bannerMaterialized);
                u0.p_2 spinnerSize = androidx.compose.foundation.layout.c_2.i(modifier, 14);
                int colorCompanion = b1.r_2.h;
                f0.i1_2.a(spinnerSize, b1.e0_2.l(), 2, 0L, 0, composer, 438, 24);
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, bannerGap));
                String lostText = FendaDexHelpers.localize("Connection lost \u2013 reconnecting. The display keeps counting.");
                long lostColor = b1.e0_2.l();
                long lostSize = n.s_2.r(13);
                h2.k_2 lostWeight = h2.k_2.e;
                f0.b2_2.b(lostText, null, lostColor, lostSize, m4.a_2.E(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                composer.r();
                composer.s();
            } else {
                composer.W(-1128311936);
                composer.s();
            }
            if (locked) {
                composer.W(-1116140995);
                String trialText = FendaDexHelpers.localize("The trial on the display has ended. On the display tap the screen \u2192 Buy the license to start a countdown.");
                u0.p_2 trialWidth = androidx.compose.foundation.layout.c_2.d(modifier);
                u0.p_2 trialModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.b(RemoteColors.error, trialWidth),
                        12, 8);
                long trialColor = b1.r_2.c;
                long trialSize = n.s_2.r(13);
                h2.k_2 trialWeight = h2.k_2.e;
                f0.b2_2.b(trialText, trialModifier, trialColor, trialSize, m4.a_2.E(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
            } else {
                composer.W(-1128311936);
            }
            composer.s();
            float horizontal = 16;
            float thin = 6;
            float gap = 12;
            u0.p_2 headerPadding = androidx.compose.foundation.layout.b_2.g(modifier, horizontal, thin, horizontal, gap);
            float rowSpacing = 10;
            s.v_2 headerPolicy = s.t_2.a(s.j_2.h(rowSpacing), start, composer, 6);
            int headerHash = i0.b_2.l(composer);
            i0.m1_2 headerLocals = composer.x();
            u0.p_2 headerMaterialized = u0.a_2.c(composer, headerPadding);
            s1.x_2 headerConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(headerConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), headerPolicy);
            i0.b_2.t(composer, s1.f_2.e(), headerLocals);
            s1.e_2 headerSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), headerHash)) {
                b.b_2.m(headerHash, composer, headerHash, headerSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), headerMaterialized);
            s.b_2 arrangementStart = s.j_2.a;
            s.p0_2 nameRowPolicy = s.o0_2.a(arrangementStart, centerVertically, composer, 48);
            int nameRowHash = i0.b_2.l(composer);
            i0.m1_2 nameRowLocals = composer.x();
            u0.p_2 nameRowMaterialized = u0.a_2.c(composer, modifier);
            s1.x_2 nameRowConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(nameRowConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), nameRowPolicy);
            i0.b_2.t(composer, s1.f_2.e(), nameRowLocals);
            s1.e_2 nameRowSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), nameRowHash)) {
                b.b_2.m(nameRowHash, composer, nameRowHash, nameRowSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), nameRowMaterialized);
            u0.p_2 dotModifier = n.d0.i(androidx.compose.foundation.layout.c_2.i(modifier, rowSpacing), w.e_2.b());
            s.n_2.a(androidx.compose.foundation.a_2.b(connected ? RemoteColors.success : RemoteColors.warning, dotModifier), composer, 0);
            float itemSpacing = 8;
            s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, itemSpacing));
            String displayName = (String) viewModel.displayName.getValue();
            // An empty display name falls back to the localized word Display.
            String displayLabel = displayName.length() == 0 ? FendaDexHelpers.localize("Display") : displayName;
            u0.p_2 nameWeightModifier = s.q0_2.a();
            long nameColor = RemoteColors.primaryText();
            long nameSize = n.s_2.r(15);
            h2.k_2 nameWeight = h2.k_2.e;
            f0.b2_2.b(displayLabel, nameWeightModifier, nameColor, nameSize, m4.a_2.E(), 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784);
            f0.k1_2.c(onDone, null, false, null, FendaDexHelpers.timerSettingsIcon, composer, dirty >> 6 & 0xe | 0x30000, 30);
            composer.r();
            // The clock takes the alert colour only while an item is active; otherwise it uses the
            // muted colour.
            long clockColor = state.isActive() ? RemoteColors.forAlert(snapshot.getAlertLevel()) : RemoteColors.mutedText();
            AlertLevel alertLevel = snapshot.getAlertLevel();
            AlertLevel over = AlertLevel.OVER;
            TimerPhase running = TimerPhase.RUNNING;
            // While overtime is running the clock blinks by dimming on alternate ticks
            boolean dimmed = alertLevel == over && state.getPhase() == running && !snapshot.isBlinkOn();
            s.p0_2 itemRowPolicy = s.o0_2.a(arrangementStart, centerVertically, composer, 48);
            int itemRowHash = i0.b_2.l(composer);
            i0.m1_2 itemRowLocals = composer.x();
            u0.p_2 itemRowMaterialized = u0.a_2.c(composer, modifier);
            s1.x_2 itemRowConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(itemRowConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), itemRowPolicy);
            i0.b_2.t(composer, s1.f_2.e(), itemRowLocals);
            s1.e_2 itemRowSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), itemRowHash)) {
                b.b_2.m(itemRowHash, composer, itemRowHash, itemRowSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), itemRowMaterialized);
            String itemLabel = !state.isActive() ? FendaDexHelpers.localize("Nothing is running \u2013 the display shows the clock")
                    : title.length() == 0 ? FendaDexHelpers.localize("Countdown") : title;
            u0.p_2 itemLabelModifier = s.q0_2.a();
            long itemLabelColor = RemoteColors.primaryText();
            long itemLabelSize = n.s_2.r(17);
            h2.k_2 semiBold = h2.k_2.j;
            f0.b2_2.b(itemLabel, itemLabelModifier, itemLabelColor, itemLabelSize, semiBold, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120784);
            if (state.getPhase() == TimerPhase.PAUSED) {
                composer.W(1316961998);
                f0.b2_2.b(FendaDexHelpers.localize("PAUSED"), null, RemoteColors.mutedText(), n.s_2.r(12), semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
            } else {
                composer.W(-2137854929);
            }
            composer.s();
            composer.r();
            // An active item shows the signed remaining time; otherwise the snapshot's clock
            // string is shown. Alpha 0.25 on dim ticks produces the overtime blink.
            f0.b2_2.b(state.isActive() ? FendaDexHelpers.formatSignedDuration(remainingMs) : snapshot.getClock(),
                    n.s_2.e(androidx.compose.foundation.layout.c_2.d(modifier), dimmed ? 0.25F : 1.0F), clockColor, n.s_2.r(68),
                    h2.k_2.i, 0L, new o2.k_2(3), 0L, 0, false, 1, 0, null, defaultTextStyle, composer, 199680, 1575936, 56784);
            long totalMs = state.getTotalMs();
            // Progress is the share of the item already used, clamped to 0..1. Example: 600000 ms
            // total with 150000 ms left gives 0.75; with -60000 ms left the raw 1.1 clamps to 1.0.
            // A zero or negative total shows 0, which also avoids dividing by zero.
            TimerComposablesKt.ProgressBar(totalMs > 0L ? n.d0.k(1.0F - (float) remainingMs / totalMs, 0.0F, 1.0F) : 0.0F, clockColor, thin, composer, 384);
            s.p0_2 controlsPolicy = s.o0_2.a(s.j_2.h(rowSpacing), top, composer, 6);
            int controlsHash = i0.b_2.l(composer);
            i0.m1_2 controlsLocals = composer.x();
            u0.p_2 controlsMaterialized = u0.a_2.c(composer, modifier);
            s1.x_2 controlsConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(controlsConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), controlsPolicy);
            i0.b_2.t(composer, s1.f_2.e(), controlsLocals);
            s1.e_2 controlsSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), controlsHash)) {
                b.b_2.m(controlsHash, composer, controlsHash, controlsSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), controlsMaterialized);
            String minusLabel = FendaDexHelpers.localize("\u22121 min");
            float sideButtonWidth = 92;
            u0.p_2 minusModifier = androidx.compose.foundation.layout.c_2.l(modifier, sideButtonWidth);
            // Minute adjustments are enabled only while an item is active.
            boolean minusEnabled = state.isActive();
            float largeHeight = 68;
            boolean minusChanged = composer.i(viewModel);
            Object onMinus = composer.L();
            if (minusChanged || onMinus == empty) {
                onMinus = new ViewModelAction(viewModel, 5);
                composer.f0(onMinus);
            }
            // Defaults mask 60 sets bits 2 to 5, leaving the icon, both colours and the hold flag
            // to the button. Enabled and height are taken from here.
            TimerComposablesKt.HoldToConfirmButton(minusLabel, minusModifier, null, 0L, 0L, false, minusEnabled, largeHeight, (j4.a_2) onMinus, composer, 12582960, 60);
            // PAUSE replaces START only while running. Paused and idle both show START.
            if (state.getPhase() == running) {
                composer.W(-778342643);
                String pauseLabel = FendaDexHelpers.localize("PAUSE");
                u0.p_2 pauseModifier = s.q0_2.a();
                h1.e_2 pauseIcon = m4.a_2.C();
                long pauseColor = RemoteColors.warning;
                int colorCompanion = b1.r_2.h;
                long pauseContentColor = b1.e0_2.l();
                boolean pauseChanged = composer.i(viewModel);
                Object onPause = composer.L();
                if (pauseChanged || onPause == empty) {
                    onPause = new ViewModelAction(viewModel, 1);
                    composer.f0(onPause);
                }
                // Defaults mask 96 sets bits 5 and 6, so the hold flag and the enabled state
                // written as false here are not used; the button supplies them.
                TimerComposablesKt.HoldToConfirmButton(pauseLabel, pauseModifier, pauseIcon, pauseColor, pauseContentColor, false, false, largeHeight, (j4.a_2) onPause, composer, 12610560, 96);
                composer.s();
            } else {
                composer.W(-778141484);
                String startLabel = FendaDexHelpers.localize("START");
                u0.p_2 startModifier = s.q0_2.a();
                h1.e_2 playIcon = a.a_2.r();
                // A disabled START keeps its place but uses the selected-card and muted colours.
                long startColor = canStart ? RemoteColors.success : RemoteColors.selectedCard;
                long startContentColor;
                if (canStart) {
                    int colorCompanion = b1.r_2.h;
                    startContentColor = b1.e0_2.l();
                } else {
                    startContentColor = RemoteColors.mutedText();
                }
                boolean startChanged = composer.i(viewModel);
                Object onStart = composer.L();
                if (startChanged || onStart == empty) {
                    onStart = new ViewModelAction(viewModel, 2);
                    composer.f0(onStart);
                }
                TimerComposablesKt.HoldToConfirmButton(startLabel, startModifier, playIcon, startColor, startContentColor, false, canStart, largeHeight, (j4.a_2) onStart, composer, 12582912, 32);
                composer.s();
            }
            String plusLabel = FendaDexHelpers.localize("+1 min");
            u0.p_2 plusModifier = androidx.compose.foundation.layout.c_2.l(modifier, sideButtonWidth);
            boolean plusEnabled = state.isActive();
            boolean plusChanged = composer.i(viewModel);
            Object onPlus = composer.L();
            if (plusChanged || onPlus == empty) {
                onPlus = new ViewModelAction(viewModel, 3);
                composer.f0(onPlus);
            }
            TimerComposablesKt.HoldToConfirmButton(plusLabel, plusModifier, null, 0L, 0L, false, plusEnabled, largeHeight, (j4.a_2) onPlus, composer, 12582960, 60);
            composer.r();
            s.p0_2 actionsPolicy = s.o0_2.a(s.j_2.h(rowSpacing), top, composer, 6);
            int actionsHash = i0.b_2.l(composer);
            i0.m1_2 actionsLocals = composer.x();
            u0.p_2 actionsMaterialized = u0.a_2.c(composer, modifier);
            s1.x_2 actionsConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(actionsConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), actionsPolicy);
            i0.b_2.t(composer, s1.f_2.e(), actionsLocals);
            s1.e_2 actionsSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), actionsHash)) {
                b.b_2.m(actionsHash, composer, actionsHash, actionsSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), actionsMaterialized);
            String wrapUpLabel = FendaDexHelpers.localize("Wrap up");
            u0.p_2 wrapUpModifier = s.q0_2.a();
            h1.e_2 wrapUpIcon = a.a_2.m();
            long wrapUpColor = b1.r_2.b(RemoteColors.error, 0.85F);
            float mediumHeight = 50;
            boolean wrapUpChanged = composer.i(viewModel);
            Object onWrapUp = composer.L();
            if (wrapUpChanged || onWrapUp == empty) {
                onWrapUp = new ViewModelAction(viewModel, 4);
                composer.f0(onWrapUp);
            }
            // Defaults mask 112 sets bits 4 to 6, so the content colour, hold flag and enabled
            // state come from the button, not from the values written here.
            TimerComposablesKt.HoldToConfirmButton(wrapUpLabel, wrapUpModifier, wrapUpIcon, wrapUpColor, 0L, false, false, mediumHeight, (j4.a_2) onWrapUp, composer, 12585984, 112);
            String messageLabel = FendaDexHelpers.localize("Message");
            u0.p_2 messageModifier = s.q0_2.a();
            h1.e_2 messageIcon = k1.c_2.t();
            Object onMessage = composer.L();
            if (onMessage == empty) {
                onMessage = new StateAction(messagePickerOpen, 1);
                composer.f0(onMessage);
            }
            // The message button only opens the picker through the remembered flag and needs no
            // view model, so it is created once.
            TimerComposablesKt.HoldToConfirmButton(messageLabel, messageModifier, messageIcon, 0L, 0L, false, false, mediumHeight, (j4.a_2) onMessage, composer, 113246208, 120);
            composer.r();
            // The message strip appears only while the display has a message. Its clear button is
            // keyed on the view model.
            if (message == null) {
                composer.W(1543242274);
                composer.s();
            } else {
                composer.W(1543242275);
                u0.p_2 messageShape = n.d0.i(androidx.compose.foundation.layout.c_2.d(modifier), w.e_2.a(gap));
                u0.p_2 messageRowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.b(RemoteColors.accent, messageShape),
                        gap, 0.0F, 0.0F, 0.0F, 14);
                s.p0_2 messageRowPolicy = s.o0_2.a(arrangementStart, centerVertically, composer, 48);
                int messageRowHash = i0.b_2.l(composer);
                i0.m1_2 messageRowLocals = composer.x();
                u0.p_2 messageRowMaterialized = u0.a_2.c(composer, messageRowModifier);
                s1.x_2 messageRowConstructor = s1.f_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(messageRowConstructor);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, s1.f_2.c(), messageRowPolicy);
                i0.b_2.t(composer, s1.f_2.e(), messageRowLocals);
                s1.e_2 messageRowSetHash = s1.f_2.b();
                if (composer.A() || !k4.k_2.a(composer.L(), messageRowHash)) {
                    b.b_2.m(messageRowHash, composer, messageRowHash, messageRowSetHash);
                }
                i0.b_2.t(composer, s1.f_2.d(), messageRowMaterialized);
                f0.b2_2.b(message.text, s.q0_2.a(), b1.r_2.c, n.s_2.r(15), m4.a_2.E(), 0L, null, 0L, 2, false, 2, 0, null, null,
                        composer, 200064, 3120, 120784);
                boolean clearChanged = composer.i(viewModel);
                Object onClearMessage = composer.L();
                if (clearChanged || onClearMessage == empty) {
                    onClearMessage = new ViewModelAction(viewModel, 6);
                    composer.f0(onClearMessage);
                }
                f0.k1_2.d((j4.a_2) onClearMessage, null, false, null, null, null, FendaDexHelpers.clearMessageLabel, composer, 805306368, 510);
                composer.r();
                composer.s();
            }
            composer.r();
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            u0.p_2 listWidth = androidx.compose.foundation.layout.c_2.d(new LayoutWeightElement(1.0F, true));
            u0.p_2 listModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.k(androidx.compose.foundation.a_2.b(b1.r_2.b(RemoteColors.card,
                    0.5F), listWidth), androidx.compose.foundation.a_2.j(composer)), horizontal, gap);
            s.v_2 listPolicy = s.t_2.a(s.j_2.h(itemSpacing), start, composer, 6);
            int listHash = i0.b_2.l(composer);
            i0.m1_2 listLocals = composer.x();
            u0.p_2 listMaterialized = u0.a_2.c(composer, listModifier);
            s1.x_2 listConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(listConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), listPolicy);
            i0.b_2.t(composer, s1.f_2.e(), listLocals);
            s1.e_2 listSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), listHash)) {
                b.b_2.m(listHash, composer, listHash, listSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), listMaterialized);
            // Quick countdown chips are offered only while idle.
            if (state.getPhase() == idle) {
                composer.W(-1791052383);
                SectionHeader(FendaDexHelpers.localize("Quick countdown (minutes)"), composer, 0);
                composer.W(357868527);
                Iterable options = quickMinuteOptions;
                // Chip labels are the minute values as strings, with the localized Other… entry
                // appended last. Each element of optionRows is one row of labels. Example: seven
                // values give eight labels.
                ArrayList optionLabels = new ArrayList<>(w3.m_2.S(options));
                for (Number number : (Iterable<Number>) options) {
                    optionLabels.add(String.valueOf(number.intValue()));
                }
                ArrayList optionRows = w3.l_2.W(w3.l_2.f0(optionLabels, FendaDexHelpers.localize("Other\u2026")));
                int rowCount = optionRows.size();
                int rowIndex = 0;
                while (rowIndex < rowCount) {
                    Object rowObject = optionRows.get(rowIndex);
                    rowIndex++;
                    List optionRow = (List) rowObject;
                    s.p0_2 chipRowPolicy = s.o0_2.a(s.j_2.h(itemSpacing), top, composer, 6);
                    int chipRowHash = i0.b_2.l(composer);
                    i0.m1_2 chipRowLocals = composer.x();
                    u0.p_2 chipRowMaterialized = u0.a_2.c(composer, modifier);
                    s1.g_2.b_3.getClass();
                    s1.x_2 chipRowConstructor = s1.f_2.a();
                    composer.Y();
                    if (composer.A()) {
                        composer.l(chipRowConstructor);
                    } else {
                        composer.i0();
                    }
                    i0.b_2.t(composer, s1.f_2.c(), chipRowPolicy);
                    i0.b_2.t(composer, s1.f_2.e(), chipRowLocals);
                    s1.e_2 chipRowSetHash = s1.f_2.b();
                    if (composer.A() || !k4.k_2.a(composer.L(), chipRowHash)) {
                        b.b_2.m(chipRowHash, composer, chipRowHash, chipRowSetHash);
                    }
                    i0.b_2.t(composer, s1.f_2.d(), chipRowMaterialized);
                    composer.W(1901304293);
                    for (String minutes : (List<String>) optionRow) {
                        u0.p_2 chipModifier = s.q0_2.a();
                        float chipHeight = 46;
                        // Rebuilt when the label or the view model changes. Every label, including
                        // Other…, goes to the same action together with customMinutesOpen.
                        boolean chipChanged = composer.g(minutes) | composer.i(viewModel);
                        Object onChip = composer.L();
                        if (chipChanged || onChip == empty) {
                            onChip = new SelectAction(minutes, viewModel, customMinutesOpen, 0);
                            composer.f0(onChip);
                        }
                        TimerComposablesKt.HoldToConfirmButton(minutes, chipModifier, null, 0L, 0L, false, false, chipHeight, (j4.a_2) onChip, composer, 12582912, 124);
                    }
                    composer.s();
                    composer.r();
                }
                composer.s();
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, 4));
            } else {
                composer.W(-1807864365);
            }
            composer.s();
            s.p0_2 programmeHeaderPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
            int programmeHeaderHash = i0.b_2.l(composer);
            i0.m1_2 programmeHeaderLocals = composer.x();
            u0.p_2 programmeHeaderMaterialized = u0.a_2.c(composer, modifier);
            s1.g_2.b_3.getClass();
            s1.x_2 programmeHeaderConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(programmeHeaderConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), programmeHeaderPolicy);
            i0.b_2.t(composer, s1.f_2.e(), programmeHeaderLocals);
            s1.e_2 programmeHeaderSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), programmeHeaderHash)) {
                b.b_2.m(programmeHeaderHash, composer, programmeHeaderHash, programmeHeaderSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), programmeHeaderMaterialized);
            if (!(weight > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            q1.h0_2 titleBoxPolicy = s.n_2.d(center, false);
            int titleBoxHash = i0.b_2.l(composer);
            i0.m1_2 titleBoxLocals = composer.x();
            u0.p_2 titleBoxMaterialized = u0.a_2.c(composer, element);
            s1.x_2 titleBoxConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(titleBoxConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), titleBoxPolicy);
            i0.b_2.t(composer, s1.f_2.e(), titleBoxLocals);
            s1.e_2 titleBoxSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), titleBoxHash)) {
                b.b_2.m(titleBoxHash, composer, titleBoxHash, titleBoxSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), titleBoxMaterialized);
            SectionHeader(FendaDexHelpers.localize("Programme"), composer, 0);
            composer.r();
            Object onEditProgramme = composer.L();
            if (onEditProgramme == empty) {
                onEditProgramme = new StateAction(programmeEditorOpen, 2);
                composer.f0(onEditProgramme);
            }
            f0.k1_2.d((j4.a_2) onEditProgramme, null, false, null, null, null, q0.i_2.d(2065920048, new ViewModelContent(0, viewModel), composer), composer,
                    805306374, 510);
            composer.r();
            if (viewModel.getProgram().items.isEmpty()) {
                composer.W(-1789864184);
                f0.b2_2.b(FendaDexHelpers.localize("No programme yet. Use a quick countdown above, or add the acts and their lengths."),
                        null, RemoteColors.mutedText(), n.s_2.r(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                        131058);
            } else {
                composer.W(-1807864365);
            }
            composer.s();
            composer.W(357912516);
            Iterator items = viewModel.getProgram().items.iterator();
            int index = 0;
            while (items.hasNext()) {
                Object itemObject = items.next();
                int nextIndex = index + 1;
                // index only turns negative after int overflow, which needs more than
                // Integer.MAX_VALUE items. This branch ends by throwing.
                if (index < 0) {
                    n0.n_2.O();
                    throw null;
                }
                TimerItem item = (TimerItem) itemObject;
                boolean current = k4.k_2.a(item.id, currentItemId);
                // Items before the current one are drawn as done. If the current item is not in
                // the programme, none are.
                boolean done = currentIndex >= 0 && index < currentIndex;
                u0.p_2 itemShape = n.d0.i(androidx.compose.foundation.layout.c_2.d(modifier), w.e_2.a(rowSpacing));
                u0.p_2 itemBackground = androidx.compose.foundation.a_2.b(current ? RemoteColors.selectedCard : RemoteColors.card, itemShape);
                // The current row is not clickable. Other rows route taps through ClickHandler,
                // which also receives itemToConfirm.
                boolean clickable = !current;
                // Keyed on state, view model and item, so a tap acts on the latest values.
                boolean itemChanged = composer.g(state) | composer.i(viewModel) | composer.g(item);
                Object onItem = composer.L();
                if (itemChanged || onItem == empty) {
                    onItem = new ClickHandler(state, viewModel, item, itemToConfirm);
                    composer.f0(onItem);
                }
                u0.p_2 itemModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.e(itemBackground, clickable, null,
                        (j4.a_2) onItem, 6), gap);
                s.p0_2 itemPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
                int itemHash = i0.b_2.l(composer);
                i0.m1_2 itemLocals = composer.x();
                u0.p_2 itemMaterialized = u0.a_2.c(composer, itemModifier);
                s1.g_2.b_3.getClass();
                s1.x_2 itemConstructor = s1.f_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(itemConstructor);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, s1.f_2.c(), itemPolicy);
                i0.b_2.t(composer, s1.f_2.e(), itemLocals);
                s1.e_2 itemSetHash = s1.f_2.b();
                if (composer.A() || !k4.k_2.a(composer.L(), itemHash)) {
                    b.b_2.m(itemHash, composer, itemHash, itemSetHash);
                }
                i0.b_2.t(composer, s1.f_2.d(), itemMaterialized);
                h1.e_2 statusIcon;
                // Status icon: the current item while running uses the START button's icon getter,
                // and the current item otherwise uses the PAUSE button's. Earlier items get a
                // third icon and later items none. The icon box keeps its size of 20 either way,
                // so titles stay aligned.
                if (current && state.getPhase() == running) {
                    statusIcon = a.a_2.r();
                } else {
                    statusIcon = current ? m4.a_2.C() : done ? m4.a_2.x() : null;
                }
                u0.p_2 iconSize = androidx.compose.foundation.layout.c_2.i(modifier, 20);
                q1.h0_2 iconBoxPolicy = s.n_2.d(center, false);
                int iconBoxHash = i0.b_2.l(composer);
                i0.m1_2 iconBoxLocals = composer.x();
                u0.p_2 iconBoxMaterialized = u0.a_2.c(composer, iconSize);
                s1.x_2 iconBoxConstructor = s1.f_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(iconBoxConstructor);
                } else {
                    composer.i0();
                }
                i0.b_2.t(composer, s1.f_2.c(), iconBoxPolicy);
                i0.b_2.t(composer, s1.f_2.e(), iconBoxLocals);
                s1.e_2 iconBoxSetHash = s1.f_2.b();
                if (composer.A() || !k4.k_2.a(composer.L(), iconBoxHash)) {
                    b.b_2.m(iconBoxHash, composer, iconBoxHash, iconBoxSetHash);
                }
                i0.b_2.t(composer, s1.f_2.d(), iconBoxMaterialized);
                if (statusIcon == null) {
                    composer.W(-703889599);
                    composer.s();
                } else {
                    composer.W(-703889598);
                    // The current item's icon uses the success colour; the others are muted.
                    f0.g0_2.a(statusIcon, null, null, current ? RemoteColors.success : RemoteColors.mutedText(), composer, 48, 4);
                    composer.s();
                }
                composer.r();
                s.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, rowSpacing));
                String itemTitle = item.getTitle();
                // An empty title shows as Untitled.
                if (itemTitle.length() == 0) {
                    itemTitle = FendaDexHelpers.localize("Untitled");
                }
                if (!(weight > 0.0)) {
                    t.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
                long itemColor = done ? RemoteColors.mutedText() : RemoteColors.primaryText();
                long itemSize = n.s_2.r(17);
                h2.k_2 itemWeight;
                if (current) {
                    itemWeight = h2.k_2.i;
                } else {
                    h2.k_2 normalWeight = h2.k_2.e;
                    itemWeight = m4.a_2.B();
                }
                f0.b2_2.b(itemTitle, titleWeight, itemColor, itemSize, itemWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120784);
                // Negative seconds are shown as zero, the same floor the editor applies.
                f0.b2_2.b(FendaDexHelpers.formatDuration(Math.max(0, item.getSeconds())), null, RemoteColors.mutedText(), n.s_2.r(16), m4.a_2.E(), 0L, null, 0L, 0, false,
                        0, 0, null, defaultTextStyle, composer, 200064, 1572864, 65490);
                composer.r();
                index = nextIndex;
            }
            composer.s();
            composer.r();
            u0.p_2 footerWidth = androidx.compose.foundation.layout.c_2.d(modifier);
            u0.p_2 footerModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.b(RemoteColors.card, footerWidth), horizontal,
                    rowSpacing);
            s.p0_2 footerPolicy = s.o0_2.a(s.j_2.h(rowSpacing), top, composer, 6);
            int footerHash = i0.b_2.l(composer);
            i0.m1_2 footerLocals = composer.x();
            u0.p_2 footerMaterialized = u0.a_2.c(composer, footerModifier);
            s1.g_2.b_3.getClass();
            s1.x_2 footerConstructor = s1.f_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(footerConstructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.c(), footerPolicy);
            i0.b_2.t(composer, s1.f_2.e(), footerLocals);
            s1.e_2 footerSetHash = s1.f_2.b();
            if (composer.A() || !k4.k_2.a(composer.L(), footerHash)) {
                b.b_2.m(footerHash, composer, footerHash, footerSetHash);
            }
            i0.b_2.t(composer, s1.f_2.d(), footerMaterialized);
            String resetLabel = FendaDexHelpers.localize("Reset time");
            u0.p_2 resetModifier = androidx.compose.foundation.layout.c_2.l(modifier, 150);
            h1.e_2 resetIcon = k1.c_2.w();
            // Reset and Next need a hold except while idle. Reset is enabled only while an item is
            // active.
            boolean resetNeedsHold = state.getPhase() != idle;
            boolean resetEnabled = state.isActive();
            float footerHeight = 52;
            boolean resetChanged = composer.i(viewModel);
            Object onReset = composer.L();
            if (resetChanged || onReset == empty) {
                onReset = new ViewModelAction(viewModel, 8);
                composer.f0(onReset);
            }
            // Defaults mask 24 sets bits 3 and 4, so only the two colours are left to the button.
            // The hold flag and enabled state come from here.
            TimerComposablesKt.HoldToConfirmButton(resetLabel, resetModifier, resetIcon, 0L, 0L, resetNeedsHold, resetEnabled, footerHeight, (j4.a_2) onReset, composer, 12582960, 24);
            String nextTitle = state.getNextTitle();
            // An empty next title is treated like none, which gives the plain Next label rather
            // than Next: followed by an empty name.
            if (nextTitle == null || nextTitle.length() <= 0) {
                nextTitle = null;
            }
            String nextLabel = nextTitle == null ? FendaDexHelpers.localize("Next") : FendaDexHelpers.localize("Next: %@", nextTitle);
            if (!(weight > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement nextWeight = new LayoutWeightElement(1.0F, true);
            h1.e_2 nextIcon = a.a_2.n();
            boolean nextNeedsHold = state.getPhase() != idle;
            // Next is enabled while an item is active, or whenever the programme has items.
            boolean nextEnabled = state.isActive() || !viewModel.getProgram().items.isEmpty();
            boolean nextChanged = composer.i(viewModel);
            Object onNext = composer.L();
            if (nextChanged || onNext == empty) {
                onNext = new ViewModelAction(viewModel, 9);
                composer.f0(onNext);
            }
            TimerComposablesKt.HoldToConfirmButton(nextLabel, nextWeight, nextIcon, 0L, 0L, nextNeedsHold, nextEnabled, footerHeight, (j4.a_2) onNext, composer, 12582912, 24);
            composer.r();
            composer.r();
            composer.r();
            // Overlays are checked in a fixed order after the main column. Each opens a W group
            // that is closed by s() on both branches.
            if (isMessagePickerOpen(messagePickerOpen)) {
                composer.W(1769311366);
                String currentMessage = message != null ? message.text : null;
                Object onClosePicker = composer.L();
                if (onClosePicker == empty) {
                    onClosePicker = new StateAction(messagePickerOpen, 5);
                    composer.f0(onClosePicker);
                }
                // The picker's title parameter receives the current message text, or null when no
                // message is shown.
                MessagePicker(viewModel, currentMessage, (j4.a_2) onClosePicker, composer, dirty & 0xe | 0x180);
            } else {
                composer.W(-1006532292);
            }
            composer.s();
            if (isProgrammeEditorOpen(programmeEditorOpen)) {
                composer.W(1769314265);
                TimerProgram program = viewModel.getProgram();
                // While idle no item counts as running, so null is passed. MessageEditor receives
                // this id in its parameter named title.
                String runningItemId = state.getPhase() == idle ? null : currentItemId;
                Object onCloseEditor = composer.L();
                if (onCloseEditor == empty) {
                    onCloseEditor = new StateAction(programmeEditorOpen, 6);
                    composer.f0(onCloseEditor);
                }
                j4.a_2 closeEditor = (j4.a_2) onCloseEditor;
                boolean saveChanged = composer.i(viewModel);
                Object onSave = composer.L();
                if (saveChanged || onSave == empty) {
                    onSave = new ViewModelCallback(viewModel, 6);
                    composer.f0(onSave);
                }
                MessageEditor(program, runningItemId, closeEditor, (j4.c_2) onSave, composer, 392);
            } else {
                composer.W(-1006532292);
            }
            composer.s();
            if (isCustomMinutesOpen(customMinutesOpen)) {
                composer.W(1769321563);
                Object onCloseMinutes = composer.L();
                if (onCloseMinutes == empty) {
                    onCloseMinutes = new StateAction(customMinutesOpen, 8);
                    composer.f0(onCloseMinutes);
                }
                j4.a_2 closeMinutes = (j4.a_2) onCloseMinutes;
                boolean minutesChanged = composer.i(viewModel);
                Object onStartMinutes = composer.L();
                if (minutesChanged || onStartMinutes == empty) {
                    onStartMinutes = new ViewModelCallback(viewModel, 7);
                    composer.f0(onStartMinutes);
                }
                CustomMinutesDialog(closeMinutes, (j4.c_2) onStartMinutes, composer, 6);
            } else {
                composer.W(-1006532292);
            }
            composer.s();
            // A pending item opens the confirmation dialog; dismissing it goes through StateAction
            // on itemToConfirm.
            TimerItem pendingItem = getItemToConfirm(itemToConfirm);
            if (pendingItem == null) {
                composer.W(-985496871);
                composer.s();
            } else {
                composer.W(-985496870);
                Object onDismissConfirm = composer.L();
                if (onDismissConfirm == empty) {
                    onDismissConfirm = new StateAction(itemToConfirm, 0);
                    composer.f0(onDismissConfirm);
                }
                f0.k1_2.a((j4.a_2) onDismissConfirm, q0.i_2.d(-1895426767, new ComposableBlock(viewModel, pendingItem, itemToConfirm, 0), composer), null,
                        q0.i_2.d(-1423087121, new StateContent(itemToConfirm, 0), composer), q0.i_2.d(-950747475, new s4.n_2(2, pendingItem), composer), null,
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 199734, 16340);
                composer.s();
            }
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.f(new TimerScreenRestarter(viewModel, host, onDone, changed));
        }
    }

    /**
     * Unboxes the remembered flag. The state is created holding Boolean.FALSE, and a stored null
     * would throw here.
     */
    public static final boolean isMessagePickerOpen(i0.z0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isProgrammeEditorOpen(i0.z0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCustomMinutesOpen(i0.z0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Null means no item is waiting for confirmation.
     */
    public static final TimerItem getItemToConfirm(i0.z0_2 state) {
        return (TimerItem) state.getValue();
    }

    /**
     * Recomposes only when the text changes. The mask of 3 keeps bit 0 and the text's low bit, and
     * the skip needs exactly 2 (unchanged).
     */
    public static final void SectionHeader(String text, i0.p_2 composer, int changed) {
        composer.X(704312285);
        int dirty = changed | (composer.g(text) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            f0.b2_2.b(text, null, RemoteColors.secondaryText, n.s_2.r(13), h2.k_2.h, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x30d80, 0, 131026);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new HeaderRestarter(text, changed);
        }
    }

    /**
     * Dialog for typing a minute count. The input is parsed again on every pass. parseMinutes
     * returns an Integer that may be null, and that value is handed to the confirm block as it is.
     * Only onStart is compared here. The bits for onDismiss must come from the caller, which
     * passes 6 (011, static).
     */
    public static final void CustomMinutesDialog(j4.a_2 onDismiss, j4.c_2 onStart, i0.p_2 composer, int changed) {
        composer.X(1795406615);
        int dirty = changed | (composer.i(onStart) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Object inputSlot = composer.L();
            if (inputSlot == i0.k_2.a) {
                // The typed text starts empty each time the dialog enters composition.
                inputSlot = i0.b_2.p("");
                composer.f0(inputSlot);
            }
            i0.z0_2 input = (i0.z0_2) inputSlot;
            Integer minutes = FendaDexHelpers.parseMinutes((String) input.getValue());
            f0.k1_2.a(onDismiss, q0.i_2.d(19450831, new ComposableBlock(minutes, onStart, onDismiss, 4), composer), null,
                    q0.i_2.d(1408744845, new DismissButtonContent(onDismiss, 0, (byte) 0), composer), FendaDexHelpers.customMinutesTitle,
                    q0.i_2.d(-802281430, new StateContent(input, 2), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new MinutesDialogRestarter(changed, 0, onDismiss, onStart);
        }
    }

    /**
     * Picker for the message shown on the display; title carries the current message text. The
     * preset list is a local editable copy, and closing goes through ClickHandler together with
     * the presets and editMode.
     */
    public static final void MessagePicker(TimerViewModel2 viewModel, String title, j4.a_2 onDone, i0.p_2 composer, int changed) {
        composer.X(-2015108686);
        int dirty = (composer.i(viewModel) ? 4 : 2) | changed | (composer.g(title) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            Object textSlot = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            if (textSlot == empty) {
                textSlot = i0.b_2.p("");
                composer.f0(textSlot);
            }
            i0.z0_2 customText = (i0.z0_2) textSlot;
            Object editModeSlot = composer.L();
            if (editModeSlot == empty) {
                editModeSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(editModeSlot);
            }
            i0.z0_2 editMode = (i0.z0_2) editModeSlot;
            // The presets are copied from the view model only when this slot is first filled.
            // Later changes to messagePresets do not reach an open picker, and edits here stay in
            // this copy.
            Object presetsSlot = composer.L();
            if (presetsSlot == empty) {
                s0.q_2 initialPresets = i0.b_2.o();
                presetsSlot = initialPresets;
                initialPresets.addAll((List) viewModel.messagePresets.getValue());
                composer.f0(presetsSlot);
            }
            s0.q_2 presets = (s0.q_2) presetsSlot;
            String heading = FendaDexHelpers.localize("Message");
            boolean viewModelChanged = composer.i(viewModel);
            Object onClose = composer.L();
            // Rebuilt when the view model changes. presets and editMode keep their identity, so
            // the new action works on the same list.
            if (viewModelChanged || onClose == empty) {
                onClose = new ClickHandler(onDone, editMode, viewModel, presets);
                composer.f0(onClose);
            }
            DialogScaffold(heading, (j4.a_2) onClose, q0.i_2.d(1437478528, new ComposableBlock(viewModel, presets, editMode, 1), composer),
                    q0.i_2.d(613797057, new MessageListContent(title, viewModel, onDone, presets, editMode, customText), composer), composer, 3456, 0);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableBlock(viewModel, title, onDone, changed, 2);
        }
    }

    /**
     * Writes the presets back. Every entry passes through h0 and toString, entries left with zero
     * length are dropped, and order is kept. The view model state is updated before the
     * preferences write. apply() updates the in-memory preferences at once and writes to disk in
     * the background. The stored value is a JSON array string under the key messagePresets.
     */
    public static final void saveMessagePresets(TimerViewModel2 viewModel, s0.q_2 presets) {
        ArrayList trimmed = new ArrayList<>(w3.m_2.S(presets));
        ListIterator iterator = presets.listIterator();
        while (iterator.hasNext()) {
            trimmed.add(s4.f_2.h0((String) iterator.next()).toString());
        }
        ArrayList nonEmpty = new ArrayList<>();
        int size = trimmed.size();
        int index = 0;
        while (index < size) {
            Object value = trimmed.get(index);
            index++;
            if (((String) value).length() > 0) {
                nonEmpty.add(value);
            }
        }
        viewModel.messagePresets.setValue(nonEmpty);
        viewModel.prefs.edit().putString("messagePresets", new JSONArray(nonEmpty).toString()).apply();
    }

    /**
     * Sends the text to the display, or a hide command when it is empty, and only then calls
     * onDone. Text made only of spaces is not empty and is sent as a message.
     */
    public static final void applyAddress(TimerViewModel2 viewModel, j4.a_2 onDone, String text) {
        viewModel.send(text.length() == 0 ? HideMessageCommand.INSTANCE : new ShowMessageCommand(text));
        onDone.b();
    }

    /**
     * Full-width rounded label in the given colour. color is never compared here, so the body is
     * skipped only when the caller marks it unchanged (bit 16) and the text is unchanged.
     */
    public static final void LabelText(String text, long color, i0.p_2 composer, int changed) {
        composer.X(37426790);
        int dirty = changed | (composer.g(text) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            f0.b2_2.b(text,
                    androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.c_2.c(u0.m_2.a,
                    1.0F), w.e_2.a(12)), b1.r_2.b(color, 0.14F), b1.e0_2.a), 14), color, n.s_2.r(15), h2.k_2.h, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0x30d80, 0, 131024);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new LabelRestarter(changed, color, text);
        }
    }

    /**
     * Full-width selectable row; the whole row is the click target. The text takes the remaining
     * width, so the check icon, shown only when selected, sits at the end.
     */
    public static final void SelectableRow(String text, boolean selected, j4.a_2 onClick, i0.p_2 composer, int changed) {
        composer.X(-1847323654);
        // onClick is compared only when the caller left its bits at zero. SetupScreen passes 0 for
        // display rows, and 384 (0x180, static) for the manual row, whose action is created once.
        int dirty = (composer.g(text) ? 4 : 2) | changed | (composer.h(selected) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            u0.p_2 rowModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(n.d0.i(androidx.compose.foundation.layout.c_2.c(u0.m_2.a,
                    1.0F), w.e_2.a(12)), selected ? RemoteColors.selectedCard : RemoteColors.card, b1.e0_2.a), false, null, onClick, 7), 14);
            u0.g_2 centerVertically = u0.c_2.n;
            s.p0_2 rowPolicy = s.o0_2.a(s.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            i0.m1_2 rowLocals = composer.m();
            u0.p_2 rowMaterialized = u0.a_2.c(composer, rowModifier);
            s1.g_2.b_3.getClass();
            s1.x_2 constructor = s1.f_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            i0.b_2.t(composer, s1.f_2.e, rowPolicy);
            i0.b_2.t(composer, s1.f_2.d, rowLocals);
            s1.e_2 setHash = s1.f_2.f;
            if (composer.O || !k4.k_2.a(composer.L(), rowHash)) {
                b.b_2.m(rowHash, composer, rowHash, setHash);
            }
            i0.b_2.t(composer, s1.f_2.c, rowMaterialized);
            if (!(1.0F > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero");
            }
            f0.b2_2.b(text, new LayoutWeightElement(1.0F, true), RemoteColors.title, n.s_2.r(17), h2.k_2.h, 0L, null, 0L, 2, false, 1,
                    0, null, null, composer, dirty & 0xe | 0x30d80, 3120, 120784);
            if (selected) {
                composer.W(-1753749895);
                // Built once and cached in the shared field, like the link icon on the setup
                // screen.
                h1.e_2 checkIcon = k1.c_2.b;
                if (checkIcon == null) {
                    h1.d_2 iconBuilder = new h1.d_2("Filled.CheckCircle", false);
                    int defaultFillType = h1.z_2.a;
                    b1.j0_2 fill = new b1.j0_2(b1.r_2.b);
                    androidx.lifecycle.b0_2 pathBuilder = new androidx.lifecycle.b0_2(7);
                    ArrayList nodes = (ArrayList) pathBuilder.e;
                    pathBuilder.A(12.0F, 2.0F);
                    pathBuilder.k(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    pathBuilder.D(4.48F, 10.0F, 10.0F, 10.0F);
                    pathBuilder.D(10.0F, -4.48F, 10.0F, -10.0F);
                    nodes.add(new h1.m_2(17.52F, 2.0F, 2.0F));
                    pathBuilder.j();
                    pathBuilder.A(10.0F, 17.0F);
                    pathBuilder.z(-5.0F, -5.0F);
                    pathBuilder.z(1.41F, -1.41F);
                    pathBuilder.y(10.0F, 14.17F);
                    pathBuilder.z(7.59F, -7.59F);
                    pathBuilder.y(19.0F, 8.0F);
                    pathBuilder.z(-9.0F, 9.0F);
                    pathBuilder.j();
                    h1.d_2.a(iconBuilder, nodes, fill);
                    checkIcon = iconBuilder.b();
                    k1.c_2.b = checkIcon;
                }
                f0.g0_2.a(checkIcon, null, null, RemoteColors.accent, composer, 3120, 4);
            } else {
                composer.W(1463742244);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RowRestarter(text, selected, onClick, changed);
        }
    }

    /**
     * Programme editor. The program's items are copied into an editable list of ProgramItem with
     * durations as formatted text. The second parameter, named title, carries the running item's
     * id from TimerScreen. onCancel is not compared, so only program, title and onSave can force a
     * re-run (1170 = 2 + 16 + 1024).
     */
    public static final void MessageEditor(TimerProgram program, String title, j4.a_2 onCancel, j4.c_2 onSave, i0.p_2 composer, int changed) {
        composer.X(789465438);
        int dirty = changed | (composer.i(program) ? 4 : 2) | (composer.g(title) ? 32 : 16) | (composer.i(onSave) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object itemsSlot = composer.L();
            i0.u0_2 empty = i0.k_2.a;
            // The list is seeded only on first composition, so a programme change while the editor
            // is open does not refresh it. Negative seconds become 0 before formatting.
            if (itemsSlot == empty) {
                s0.q_2 initialItems = i0.b_2.o();
                itemsSlot = initialItems;
                for (TimerItem timerItem : (List<TimerItem>) program.items) {
                    initialItems.add(new ProgramItem(timerItem.id, timerItem.title, FendaDexHelpers.formatDuration(Math.max(0, timerItem.seconds))));
                }
                composer.f0(itemsSlot);
            }
            s0.q_2 editableItems = (s0.q_2) itemsSlot;
            Object editingSlot = composer.L();
            if (editingSlot == empty) {
                editingSlot = i0.b_2.p(null);
                composer.f0(editingSlot);
            }
            i0.z0_2 editing = (i0.z0_2) editingSlot;
            Object editModeSlot = composer.L();
            if (editModeSlot == empty) {
                editModeSlot = i0.b_2.p(Boolean.FALSE);
                composer.f0(editModeSlot);
            }
            i0.z0_2 editMode = (i0.z0_2) editModeSlot;
            DialogScaffold(FendaDexHelpers.localize("Programme"), onCancel, q0.i_2.d(853403692, new EditorContent(onSave, onCancel, editableItems, editMode), composer),
                    q0.i_2.d(212317549, new EditorContent(editableItems, title, editMode, editing, 2), composer), composer, 3504, 0);
            // A non-null editing item opens the per-item dialog on top of the editor. Dismissing
            // it goes through StateAction on editing.
            ProgramItem programItem = (ProgramItem) editing.getValue();
            if (programItem == null) {
                composer.W(-273466052);
            } else {
                composer.W(-273466051);
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new StateAction(editing, 3);
                    composer.f0(onDismiss);
                }
                f0.k1_2.a((j4.a_2) onDismiss, q0.i_2.d(181716795, new ComposableBlock(programItem, editableItems, editing, 3), composer), null,
                        q0.i_2.d(-634330435, new StateContent(editing, 1), composer), q0.i_2.d(-1450377665, new s4.n_2(3, programItem), composer),
                        null, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 199734, 16340);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new EditorContent(program, title, onCancel, onSave, changed);
        }
    }

    /**
     * Dialog frame with a title, a close action, optional actions and a body. Bit 2 of defaults
     * marks biAction as omitted, and then actions is null. Every caller in this file passes 0.
     */
    public static final void DialogScaffold(String title, j4.a_2 onClose, j4.e_2 biAction, q0.c_2 content, i0.p_2 composer, int changed, int defaults) {
        k4.k_2.e(onClose, "onClose");
        composer.X(1411380094);
        int dirty;
        // A parameter is compared only when the caller left its bits at zero; otherwise the
        // caller's bits are used as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClose) ? 32 : 16;
        }
        int actionsDefaulted = defaults & 4;
        if (actionsDefaulted != 0) {
            // An omitted biAction counts as static (0x180) and is never compared.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.i(biAction) ? 256 : 128;
        }
        int finalDirty = (changed & 0xc00) == 0 ? dirty | (composer.i(content) ? 2048 : 1024) : dirty;
        j4.e_2 actions;
        if (composer.O(finalDirty & 1, (finalDirty & 0x493) != 1170)) {
            if (actionsDefaulted != 0) {
                actions = null;
            } else {
                actions = biAction;
            }
            // The onClose bits are shifted down from bits 4 to 6 into bits 1 to 3, because onClose
            // is the first argument of the inner call.
            n0.n_2.d(onClose, new s2.p_2(3), q0.i_2.d(942377685, new EditorContent(onClose, title, actions, content, 0), composer), composer, finalDirty >> 3 & 0xe | 0x1b0);
        } else {
            composer.R();
            // When the body is skipped, biAction is kept as it is, so the restarter re-runs with
            // the original argument.
            actions = biAction;
        }
        i0.s1_2 scope = composer.t();
        if (scope != null) {
            // Restarts with the caller's changed and defaults values, not the local mask.
            scope.d = new DialogRestarter(title, onClose, actions, content, changed, defaults);
        }
    }
}
