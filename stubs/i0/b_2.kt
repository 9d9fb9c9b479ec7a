// Bridge under the R8 name i0.b_2 that the decompiled Java calls, handing on to runtime Updater.set (the body of the value-class method Updater.set-impl).
@file:JvmName("b_2")

package i0

import androidx.compose.runtime.Composer

/**
 * `i0.b_2.t(composer, block, value)`: `Updater(composer).set(value, block)` (R8 put composer and
 * block first). Updater's constructor is internal, so this is its body: when inserting, or when
 * the remembered value differs, remember the value and apply block to the node.
 */
fun <T, V> t(composer: Composer, block: T.(V) -> Unit, value: V) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
