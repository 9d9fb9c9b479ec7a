// Bridge under the R8 name b1.e0_2 that the decompiled Java calls, handing on to ui-graphics Color.White (Color.Companion.getWhite).
@file:JvmName("e0_2")

package b1

import androidx.compose.ui.graphics.Color

/** `b1.e0_2.l()`: a constant Color getter; the map's (low-confidence) reading is `Color.White`. */
@JvmName("l")
fun l(): Color = Color.White
