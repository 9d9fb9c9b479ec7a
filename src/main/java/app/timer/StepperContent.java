/*
 * Composable body for a stepper row: the current value shown as a duration, then a minus and a
 * plus button that change it by limit. Each button's click handler is a remembered ClampedSetter
 * built from onChange, the value, its delta and source. The body follows Compose's node protocol,
 * where each layout node opened with startReusableNode gets its measure policy, locals, key hash
 * and modifier set and is then closed with endNode, with the buttons inside one replace group. The
 * whole body is skipped when the changed flags allow it.
 */
package app.timer;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import androidx.compose.foundation.ModifierBridge;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.layout.SizeBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

public final class StepperContent implements Function2 {

    /**
     * Raw current value; the text floors it at 0, but the buttons pass it on unclamped.
     */
    public final int value;
    /**
     * Used as the step: minus gets -limit and plus gets +limit, so limit 30 with value 90 hands
     * ClampedSetter the deltas -30 and 30.
     */
    public final int limit;
    public final Function1 onChange;
    /**
     * Handed to each ClampedSetter and compared by instance to decide whether to rebuild it.
     */
    public final IntRange source;

    public StepperContent(int value, int limit, Function1 onChange, IntRange source) {
        this.value = value;
        this.limit = limit;
        this.onChange = onChange;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // When the low two flag bits equal 2 the inputs are reported unchanged, and if the
        // composer also allows skipping, the else branch skips the group and keeps the last
        // output.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Row layout that centers children vertically and puts a spacing of 10 between them.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(10), centerVertically, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Opens the row node, creating a new ComposeUiNode on first composition and reusing
            // the existing one after that.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash goes to the node only on insert or when it differs from the remembered
            // one, which avoids a needless update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setCompositeKey);
            }
            UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            int current = value;
            // The shown value is floored at 0, so -3 shows as 0, while ClampedSetter still gets the
            // raw value.
            TextBridge.text(FendaDexHelpers.formatDuration(Math.max(0, current)), null, Palette.FOREGROUND, TextUnitKt.getSp(16),
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
            );
            // Groups both button passes under one fixed key, closed by endReplaceGroup after the
            // loop.
            composer.startReplaceGroup(-677290244);
            // A Unicode minus sign and a plus, in this order, so minus sits left of plus in the
            // row.
            Pair[] steps = new Pair[]{
                    new Pair("\u2212", -limit),
                    new Pair("+", limit)};
            for (Pair pair : ArraysKt.asList(steps)) {
                String sign = (String) pair.getFirst();
                int delta = ((Number) pair.getSecond()).intValue();
                // Size 38 is clipped to a circle before the background is applied, so the fill is
                // round.
                Modifier buttonBackground = ModifierBridge.background(
                        ClipKt.clip(SizeBridge.size(companion, 38), RoundedCornerShapeKt.getCircleShape()),
                        Palette.SURFACE_MID, RectangleShapeKt.getRectangleShape()
                );
                // ClampedSetter captures onChange, current, delta and source. It is rebuilt on the
                // first pass or when any of these four checks reports a change.
                boolean changed =
                        composer.changed(onChange) | composer.changed(current) | composer.changed(delta);
                boolean changed2 = changed | composer.changedInstance(this.source);
                // Remembered slots are read by position, so each loop pass reads and writes its
                // own slot in the same order on every composition.
                Object rememberedValue = composer.rememberedValue();
                if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ClampedSetter(current, delta, onChange, this.source);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier clickable = ModifierBridge.clickable(buttonBackground, false, null, (Function0) rememberedValue, 7);
                // Box layout that centers the sign inside the circle.
                MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialize2 = ComposedModifierKt.materializeModifier(composer, clickable);
                Function0<ComposeUiNode> constructor2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor2);
                } else {
                    composer.useNode();
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2<ComposeUiNode, Integer, Unit> setButtonKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                    composer.updateRememberedValue(hash);
                    composer.apply(hash, setButtonKey);
                }
                UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize2);
                TextBridge.text(sign, null, Palette.FOREGROUND,
                        TextUnitKt.getSp(20), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                );
                // Closes the startReusableNode() opened for this button, once per loop pass.
                composer.endNode();
            }
            // endReplaceGroup() matches startReplaceGroup above, then endNode() matches the
            // column's startReusableNode().
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Reached when the inputs are unchanged and skipping is allowed; the earlier row stays
            // as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
