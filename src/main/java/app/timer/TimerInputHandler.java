/*
 * Compose callback, chosen by kind, that writes into one state holder. Text edits are filtered or
 * capped (six digits, 120 or 40 characters, or stored unchanged), a text layout result shrinks a
 * font scale, and the last two kinds set a deadline six seconds ahead. The holder's value type
 * must match the kind, because kinds 7 and 8 read it back as a Number.
 */
package app.timer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimerInputHandler implements Function1 {
    public final int kind;
    public final MutableState target;

    public TimerInputHandler(MutableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                String input = (String) value;
                Intrinsics.checkNotNullParameter(input, "new");
                // Keep only the digits, at most six of them.
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // For example, "12:34-567" keeps "1234567" and stores "123456"; take returns the
                // whole string when it is shorter than six. Character.isDigit also accepts
                // non-ASCII digits.
                this.target.setValue(StringsKt.take(digits.toString(), 6));
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // Free text is capped at 120 characters; shorter input is stored unchanged.
                this.target.setValue(StringsKt.take(text, 120));
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // Kinds 2 through 5 store the text exactly as given.
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                this.target.setValue(text);
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                // Capped at 40 characters.
                this.target.setValue(StringsKt.take(text, 40));
                return Unit.INSTANCE;
            }
            case 7: {
                TextLayoutResult layout = (TextLayoutResult) value;
                Intrinsics.checkNotNullParameter(layout, "it");
                // Shrink the scale by 10% while the text overflows, down to 0.25.
                if ((layout.getHasVisualOverflow() || layout.getDidOverflowWidth())
                        && ((Number) this.target.getValue()).floatValue() > 0.25F) {
                    // Each layout pass that still overflows multiplies the scale again, so from
                    // 1.0 it goes 0.9, 0.81 and so on, stopping once it is at or below 0.25. The
                    // last step can land slightly under the limit: 0.254 becomes about 0.229.
                    this.target.setValue(((Number) this.target.getValue()).floatValue() * 0.9F);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Toggles a deadline six seconds ahead: cleared if still pending, set otherwise.
                this.target.setValue(((Number) this.target.getValue()).longValue() > System.currentTimeMillis() ? 0L
                        : 6000 + System.currentTimeMillis());
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kind 8, this always sets a fresh deadline six seconds from now, even when
                // one is still pending.
                long deadline = System.currentTimeMillis() + 6000;
                this.target.setValue(deadline);
                return Unit.INSTANCE;
            }
        }
    }
}
