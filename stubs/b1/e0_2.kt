// Bridge under the R8 name b1.e0_2 that the decompiled Java calls, handing on to ui-graphics Color.Black (Color.Companion.getBlack).
@file:JvmName("e0_2")

package b1

import androidx.compose.ui.graphics.Color

/** `b1.e0_2.l()`: the content colour on the yellow banner and the yellow/green buttons: `Color.Black`. */
@JvmName("l")
fun l(): Color = Color.Black
