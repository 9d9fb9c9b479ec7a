// Bridge under the R8 name s.s_2 (BoxWithConstraintsScopeImpl) that the decompiled Java reads, handing on to foundation-layout BoxWithConstraintsScope.maxWidth and maxHeight.
@file:JvmName("s_2")

package s

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp

/** `scope.a()`: `BoxWithConstraintsScope.maxWidth`, as `s.s_2.a(scope)`. */
@JvmName("a")
fun a(scope: BoxWithConstraintsScope): Dp = scope.maxWidth

/**
 * `BoxWithConstraintsScope.maxHeight`, as `s.s_2.maxHeight(scope)`: R8 inlined it into
 * `hasBoundedHeight(constraints) ? density.toDp(maxHeight(constraints)) : Infinity`, reading the
 * private field `density` (field `scope.a`, no public getter, so no `getA` bridge): the Java's
 * whole expression is this value.
 */
@JvmName("maxHeight")
fun maxHeight(scope: BoxWithConstraintsScope): Dp = scope.maxHeight
