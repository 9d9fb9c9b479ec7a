// Bridge that the Java calls, handing on to foundation-layout Arrangement.spacedBy (it takes Dp).
@file:JvmName("ArrangementBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/** `spacedBy(space)`: `Arrangement.spacedBy(space)`. */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/**
 * `Arrangement.spacedBy(space, alignment)`: for the inlined `Arrangement.SpacedAligned(space, false, alignment)`
 * (Arrangement.SpacedAligned, internal), which the Java cannot construct.
 */
@JvmName("spacedBy")
fun spacedBy(space: Dp, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(space, alignment)
