// Bridge under the R8 name w.e_2 that the decompiled Java calls, handing on to foundation RoundedCornerShapeKt.RoundedCornerShape(Dp).
@file:JvmName("e_2")

package w

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** `w.e_2.a(size)`: `RoundedCornerShape(size)` (the Dp overload: the Java passes a float or an int literal). */
@JvmName("a")
fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
