// Bridge that the Java calls, handing on to runtime Updater.set (the body of the value-class method Updater.set-impl).
@file:JvmName("UpdaterBridge")

package androidx.compose.runtime


/**
 * `UpdaterBridge.set(composer, block, value)`: `Updater(composer).set(value, block)` (R8 put composer and
 * block first). Updater's constructor is internal, so this is its body: when inserting, or when
 * the remembered value differs, remember the value and apply block to the node.
 */
fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
