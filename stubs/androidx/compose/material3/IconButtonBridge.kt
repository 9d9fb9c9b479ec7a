// Bridge that the Java calls, handing on to material3 IconButton (IconButtonKt; R8 removed an argument of the Java's call).
@file:JvmName("IconButtonBridge")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier

// composable and action (AlertDialogBridge.kt) cast the Java lambdas back to the real function types.

/**
 * `iconButton(onClick, modifier, enabled, colors, content, composer, changed, default)`:
 * `IconButton(onClick, modifier, enabled, colors, content = content)`. R8 removed
 * interactionSource (always null); the masks are those of the full IconButton, whose first four
 * parameters sit at the same index as here, so those four take the $default mask as default
 * values. content's bit is the removed interactionSource's, so content has no default value and
 * is handed on through the cast, which keeps its $changed bits from IconButton. (The IconButton
 * overload without shape is hidden in material3 1.4.0;
 * it hands on to this one with the default shape.)
 */
@Composable
@NonSkippableComposable
@JvmName("iconButton")
fun iconButton(
    onClick: Function0<*>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    content: Function2<*, *, *>,
) {
    IconButton(onClick = action(onClick), modifier = modifier, enabled = enabled, colors = colors, content = composable(content))
}
