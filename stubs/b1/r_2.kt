// Bridge under the R8 name b1.r_2 (Color) that the decompiled Java reads and calls, handing on to ui-graphics Color.Black, Color.White and Color.copy.
@file:JvmName("r_2")

package b1

import androidx.compose.ui.graphics.Color

/** field `b1.r_2.b`: `Color.Black` as its packed long. */
@JvmField
val b: Long = Color.Black.value.toLong()

/** field `b1.r_2.c`: `Color.White` as its packed long. */
@JvmField
val c: Long = Color.White.value.toLong()

/** `b1.r_2.b(color, alpha)`: `color.copy(alpha = alpha)`. */
@JvmName("b")
fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
