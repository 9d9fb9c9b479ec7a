// Bridge that the Java calls, handing on to foundation TapGestureDetectorKt.detectTapGestures (its synthetic $default form).
@file:JvmName("TapGestureBridge")

package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// An unchecked cast to the real function type: the same object, with no arity check (an app
// lambda class may implement several FunctionN interfaces).
@Suppress("UNCHECKED_CAST")
private fun <T> sameObject(value: Any?): T = value as T

/**
 * `detectTapGestures(scope, onLongPress, onTap, continuation, mask)`: the suspend
 * `scope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap)` through its $default method
 * (mask 1 onDoubleTap, 2 onLongPress, 4 onPress, 8 onTap defaulted). R8 removed two of the lambda
 * slots; the one left before onTap is defaulted (bits 1 and 2 set) at the only call site. The
 * continuation comes before the mask, as in the $default method, so this is a plain function that
 * starts the suspend call on that continuation and returns its result or COROUTINE_SUSPENDED. The
 * default onPress is the library's private no-op, so it is left out rather than passed.
 */
@JvmName("detectTapGestures")
fun detectTapGestures(
    scope: PointerInputScope,
    onLongPress: Function1<*, *>?,
    onTap: Function1<*, *>?,
    continuation: Continuation<*>,
    mask: Int,
): Any? {
    // The lambdas and the continuation are declared star-projected so that the Java's app lambda
    // classes and raw Continuation fit; they are the same objects, cast back.
    val longPress: ((Offset) -> Unit)? = if (mask and 2 != 0) null else sameObject(onLongPress)
    val tap: ((Offset) -> Unit)? = if (mask and 8 != 0) null else sameObject(onTap)
    val detect: suspend () -> Unit = { scope.detectTapGestures(onLongPress = longPress, onTap = tap) }
    return detect.startCoroutineUninterceptedOrReturn(sameObject<Continuation<Unit>>(continuation))
}
