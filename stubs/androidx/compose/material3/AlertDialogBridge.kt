// Bridge that the Java calls, handing on to material3 AlertDialog (AndroidAlertDialog_androidKt, which takes Color and Dp).
@file:JvmName("AlertDialogBridge")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

// Function-typed parameters are declared star-projected (Function0<*>, Function2<*, *, *>, ...) so
// that the Java can pass what it has (raw types, ComposableLambda, app lambda classes), and are
// cast back to the real function type, the same object, when handed on.

// An unchecked cast to the real function type: the same object, with no arity check (an app
// lambda class may implement several FunctionN interfaces).
@Suppress("UNCHECKED_CAST")
private fun <T> sameObject(value: Any?): T = value as T

internal fun composable(value: Function2<*, *, *>): @Composable () -> Unit = sameObject(value)

internal fun action(value: Function0<*>): () -> Unit = sameObject(value)

private fun color(value: Color, default: Color): Color = if (value.value == 0UL) default else value

/**
 * `alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
 * containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
 * properties, composer, changed, default)`: `AlertDialog(...)`. R8 removed `icon` (always null)
 * and the $changed1 int, so the Java passes two ints after the composer and its masks are those
 * of the full 14-parameter AlertDialog. The bridge therefore declares no default values (its two
 * $changed ints take the Java's two ints) and maps the R8 placeholders to the real defaults:
 * null Modifier/Shape/DialogProperties, and 0L colours and 0f elevation, which are defaulted at
 * every call site. Parameters after dismissButton go through a cast or a mapping, so that
 * $changed bits of other real parameters are not handed on.
 */
@Composable
@NonSkippableComposable
@JvmName("alertDialog")
fun alertDialog(
    onDismissRequest: Function0<*>,
    confirmButton: Function2<*, *, *>,
    modifier: Modifier?,
    dismissButton: Function2<*, *, *>?,
    title: Function2<*, *, *>?,
    text: Function2<*, *, *>?,
    shape: Shape?,
    containerColor: Color,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    tonalElevation: Dp,
    properties: DialogProperties?,
) {
    AlertDialog(
        onDismissRequest = action(onDismissRequest),
        confirmButton = composable(confirmButton),
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton?.let(::composable),
        icon = null,
        title = title?.let(::composable),
        text = text?.let(::composable),
        shape = shape ?: AlertDialogDefaults.shape,
        containerColor = color(containerColor, AlertDialogDefaults.containerColor),
        iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
        titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
        textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
        tonalElevation = if (tonalElevation.value == 0f) AlertDialogDefaults.TonalElevation else tonalElevation,
        properties = properties ?: DialogProperties(),
    )
}
