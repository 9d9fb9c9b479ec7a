// Bridge that the Java calls, handing on to foundation-layout SizeKt (height, size, width, widthIn, defaultMinSize, which take Dp).
@file:JvmName("SizeBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** `height(modifier, height)`: `Modifier.height(height)`. */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** `size(modifier, size)`: `Modifier.size(size)`. */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** `width(modifier, width)`: `Modifier.width(width)`. */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/** `widthIn(max)`: `Modifier.widthIn(max = max)`; R8 folded the receiver Modifier and min = Dp.Unspecified. */
@JvmName("widthIn")
fun widthIn(max: Dp): Modifier = Modifier.widthIn(max = max)

/** `defaultMinSize(modifier, minWidth, minHeight)`: `Modifier.defaultMinSize(minWidth, minHeight)` (called with minWidth = Float.NaN = Dp.Unspecified). */
@JvmName("defaultMinSize")
fun defaultMinSize(modifier: Modifier, minWidth: Dp, minHeight: Dp): Modifier = modifier.defaultMinSize(minWidth, minHeight)
