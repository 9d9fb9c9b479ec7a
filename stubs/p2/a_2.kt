// Bridge under the R8 name p2.a_2 (Constraints) that the decompiled Java calls, handing on to ui-unit Constraints.hasBoundedHeight and Constraints.maxHeight.
@file:JvmName("a_2")

package p2

import androidx.compose.ui.unit.Constraints

/** `p2.a_2.c(constraints)`: `Constraints.hasBoundedHeight`. */
@JvmName("c")
fun c(constraints: Constraints): Boolean = constraints.hasBoundedHeight

/** `p2.a_2.g(constraints)`: `Constraints.maxHeight`. */
@JvmName("g")
fun g(constraints: Constraints): Int = constraints.maxHeight
