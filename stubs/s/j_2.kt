// Bridge under the R8 name s.j_2 that the decompiled Java calls, handing on to foundation-layout Arrangement.spacedBy.
@file:JvmName("j_2")

package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** `s.j_2.h(space)`: `Arrangement.spacedBy(space)`. */
@JvmName("h")
fun h(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/**
 * `Arrangement.spacedBy(space, alignment)`: for the inlined `new s.f_2(space, false, new s.i_2(2, 1))`
 * (Arrangement.SpacedAligned, internal), which the Java cannot construct.
 */
@JvmName("h")
fun h(space: Dp, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space, alignment)
