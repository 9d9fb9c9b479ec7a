/*
 * A Compose restart callback for the display cards: invoke casts its first argument to a Composer,
 * draws the card chosen by variant with the stored face and insets, and returns Unit.
 */
package app.timer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 draws SlideStatusCard and any other value draws SlideCard. Both get the same content
 * and insets, with the changed value fixed at 1.
 */
public final class SlideCardRestart implements Function2 {
    public final int variant;
    public final Face content;
    public final float horizontalInset;
    public final float verticalInset;

    /**
     * The fourth argument is accepted but not stored.
     */
    public SlideCardRestart(Face content, float horizontalInset, float verticalInset, int unused, int variant) {
        this.variant = variant;
        this.content = content;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        // Each branch only casts dirty to Integer and calls getClass, so a non-Integer or null
        // argument throws; its value is otherwise unused.
        switch (variant) {
            case 0:
                ((Integer) dirty).getClass();
                TimerComposablesKt.SlideStatusCard(content, horizontalInset, verticalInset, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ((Integer) dirty).getClass();
                TimerComposablesKt.SlideCard(content, horizontalInset, verticalInset, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
