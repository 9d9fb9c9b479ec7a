// Bridge that the Java calls, handing on to foundation RoundedCornerShapeKt.RoundedCornerShape(Dp).
@file:JvmName("RoundedCornerShapeBridge")

package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

/** `roundedCornerShape(size)`: `RoundedCornerShape(size)` (the Dp overload: the Java passes a float or an int literal). */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
