// Bridge under the R8 name androidx.compose.foundation.layout.c_2 that the decompiled Java calls, handing on to foundation-layout SizeKt (height, size, width, widthIn, defaultMinSize).
@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** `c_2.e(modifier, height)`: `Modifier.height(height)`. */
@JvmName("e")
fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** `c_2.i(modifier, size)`: `Modifier.size(size)`. */
@JvmName("i")
fun i(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** `c_2.l(modifier, width)`: `Modifier.width(width)`. */
@JvmName("l")
fun l(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/** `c_2.m(max)`: `Modifier.widthIn(max = max)`; R8 folded the receiver Modifier and min = Dp.Unspecified. */
@JvmName("m")
fun m(max: Dp): Modifier = Modifier.widthIn(max = max)

/** `c_2.a(modifier, minWidth, minHeight)`: `Modifier.defaultMinSize(minWidth, minHeight)` (called with minWidth = Float.NaN = Dp.Unspecified). */
@JvmName("a")
fun a(modifier: Modifier, minWidth: Dp, minHeight: Dp): Modifier = modifier.defaultMinSize(minWidth, minHeight)
