// Bridge that the Java calls, handing on to foundation BackgroundKt.background and ClickableKt.clickable (their Kotlin names take a Color and are not callable from Java).
@file:JvmName("ModifierBridge")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** `background(modifier, color, shape)`: `Modifier.background(color, shape)`. */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/** `background(color, modifier)`: `Modifier.background(color)` (shape defaulted to RectangleShape; R8 swapped the arguments). */
@JvmName("background")
fun background(color: Color, modifier: Modifier): Modifier = modifier.background(color)

// An unchecked cast to the real function type: the same object, with no arity check (an app
// lambda class may implement several FunctionN interfaces).
@Suppress("UNCHECKED_CAST")
private fun <T> sameObject(value: Any?): T = value as T

/**
 * `clickable(modifier, enabled, onClickLabel, onClick, mask)`: `Modifier.clickable(enabled, onClickLabel,
 * role = null, onClick)` with the $default mask (1 enabled, 2 onClickLabel, 4 role defaulted);
 * R8 removed the role argument (always defaulted).
 */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = null,
        onClick = sameObject(onClick), // declared Function0<*> so that any Java Function0 fits
    )
