// Bridge under the R8 name p2.f_2 (Dp, boxed) that the decompiled Java constructs and compares with minOf, handing on to ui-unit Dp.compareTo.
package p2

import androidx.compose.ui.unit.Dp

/**
 * `new p2.f_2(value)` and its field `.d`: R8's boxed `Dp` (`Dp.box-impl` / `unbox-impl` are not
 * callable from Java). The Java only boxes two Dp values for `ComparisonsKt.minOf` and reads
 * `.d` back, so this box keeps the value in `d` and compares as `Dp` does.
 */
class f_2(@JvmField val d: Float) : Comparable<f_2> {
    override fun compareTo(other: f_2): Int = Dp(d).compareTo(Dp(other.d))
}
