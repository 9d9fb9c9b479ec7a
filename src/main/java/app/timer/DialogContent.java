/*
 * Supplies three composable bodies, picked by mode. Modes 0 and 1 each draw a text button whose
 * click handler is a FlagSetter over the shared state, remembered in the composition. Any other
 * mode builds a column layout node holding a hint and an outlined text field. The field shows the
 * string in state and sends edits to a remembered TimerInputHandler, so the same state is what the
 * buttons act on and what the field shows. Each branch first asks the composer whether it must
 * run, and otherwise skips to the end of its group.
 */
package app.timer;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ArrangementBridge;
import androidx.compose.foundation.text.KeyboardOptionsBridge;
import androidx.compose.material3.TextBridge;
import androidx.compose.runtime.UpdaterBridge;

public final class DialogContent implements Function2 {

    /**
     * Chosen once at construction; 0 and 1 select the button bodies and every other value the
     * input column.
     */
    public final int mode;
    /**
     * Shared with the remembered FlagSetter and TimerInputHandler; in the input branch its value
     * must be a String, since it is cast before reaching the text field.
     */
    public final MutableState state;

    /**
     * Takes state first and mode second, the reverse of the field order.
     */
    public DialogContent(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Mode 0 and 1 differ only in the FlagSetter step, 4 or 7 (both clear state), and the label
     * passed. Any other mode lays out a hint text and the text from state, with edits going to
     * TimerInputHandler.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The first argument is false only when the low two bits of changed are 2,
                    // letting the composer skip: changed = 6 gives 6 & 3 = 2, while changed = 1
                    // gives 1 and forces a run.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        // The handler is made only when rememberedValue() returns Composer.Companion.getEmpty(), and is then stored
                        // with updateRememberedValue. It captures only the final state field, so unlike StepClick in
                        // StepperContent it is never rebuilt on later passes.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            FlagSetter clearState = new FlagSetter(state, 4);
                            composer.updateRememberedValue(clearState);
                            rememberedValue = clearState;
                        }
                        // The remembered value is cast to Function0 here, so the slot read above
                        // must hold the FlagSetter.
                        ButtonKt.TextButton(
                                (Function0) rememberedValue,
                                null, false, null, null, null, null, null, null,
                                (Function3) FendaDexHelpers.LAMBDA_CACHE_I,
                                composer, 805306374, 510
                        );
                    } else {
                        // Leaves the button from the last pass in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            case 1: {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            FlagSetter clearState = new FlagSetter(state, 7);
                            composer.updateRememberedValue(clearState);
                            rememberedValue = clearState;
                        }
                        ButtonKt.TextButton(
                                (Function0) rememberedValue,
                                null, false, null, null, null, null, null, null,
                                (Function3) FendaDexHelpers.LAMBDA_CACHE_Z,
                                composer, 805306374, 510
                        );
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            default: {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Children are stacked with spacedBy(10) between them and aligned to the
                        // start edge.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                                ArrangementBridge.spacedBy(10), Alignment.Companion.getStart(),
                                composer, 6
                        );
                        // These three values are gathered before startReusableNode and written
                        // into the node just below.
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // On the first pass the node is created from the constructor; on later
                        // passes the existing node is reused and only updated.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is remembered in its own slot: when not inserting and the
                        // stored value equals compoundKeyHash, the apply is skipped, while a new
                        // node or a different hash stores and applies it.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash));
                            composer.apply(Integer.valueOf(compoundKeyHash), setCompositeKey);
                        }
                        // The modifier is set last, after the measure policy, the locals and the
                        // key hash.
                        UpdaterBridge.set(composer, ComposeUiNode.Companion.getSetModifier(), materialize);
                        TextBridge.text(
                                FendaDexHelpers.localize("Minutes, or minutes:seconds \u2013 for example 25 or 12:30."),
                                null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131070
                        );
                        // Read on each pass, so the text passed on follows state.
                        String text = (String) state.getValue();
                        // Built on every pass; not remembered like the handler.
                        KeyboardOptions keyboardOptions = KeyboardOptionsBridge.create(5, 123);
                        // Remembered slots are matched by position, so this read must stay after
                        // the key-hash slot used above; reordering them would pair stored values
                        // with the wrong reads.
                        Object rememberedValue = composer.rememberedValue();
                        // Created once like the handlers above, and built with the same state read
                        // above.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            Function1 onValueChange = new TimerInputHandler(state, 2);
                            composer.updateRememberedValue(onValueChange);
                            rememberedValue = onValueChange;
                        }
                        // The text field is the second child of the column, below the hint.
                        OutlinedTextFieldKt.OutlinedTextField(
                                text, (Function1) rememberedValue, null, false, false, null,
                                (Function2) FendaDexHelpers.LAMBDA_CACHE_Q, null, null, null, null, null, null, false, null, keyboardOptions,
                                null, true, 0, 0, null, null, null, composer, 1572912,
                                12779520, 0, 8224700
                        );
                        // Pairs with the startReusableNode() call above.
                        composer.endNode();
                    } else {
                        // Keeps the column and its children from the earlier pass.
                        composer.skipToGroupEnd();
                    }
                    // Every branch returns Unit, whether it ran or skipped.
                    return Unit.INSTANCE;
                }
        }
    }

}
