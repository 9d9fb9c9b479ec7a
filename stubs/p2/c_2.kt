// Bridge under the R8 name p2.c_2 (Density) that the decompiled Java calls, handing on to ui-unit Density.toDp(Int).
@file:JvmName("c_2")

package p2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** `density.j0(px)` as `p2.c_2.j0(density, px)`: `with(density) { px.toDp() }`. */
@JvmName("j0")
fun j0(density: Density, px: Int): Dp = with(density) { px.toDp() }
