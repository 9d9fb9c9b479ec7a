// Bridge that the Java reads, handing on to foundation-layout BoxWithConstraintsScope.maxWidth and maxHeight (Dp getters, not callable from Java).
@file:JvmName("BoxWithConstraintsBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/** `BoxWithConstraintsScope.maxWidth`, as `maxWidth(scope)`. */
@JvmName("maxWidth")
fun maxWidth(scope: BoxWithConstraintsScope): Dp = scope.maxWidth

/**
 * `BoxWithConstraintsScope.maxHeight`, as `maxHeight(scope)`: R8 inlined it into
 * `hasBoundedHeight(constraints) ? density.toDp(maxHeight(constraints)) : Infinity`, reading the
 * private field `density` (field `scope.a`, no public getter, so no `getA` bridge): the Java's
 * whole expression is this value.
 */
@JvmName("maxHeight")
fun maxHeight(scope: BoxWithConstraintsScope): Dp = scope.maxHeight
