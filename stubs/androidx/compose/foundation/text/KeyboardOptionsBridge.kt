// Bridge that the Java calls, handing on to the foundation KeyboardOptions constructor (it takes KeyboardType, so Java cannot call it).
@file:JvmName("KeyboardOptionsBridge")

package androidx.compose.foundation.text

import androidx.compose.ui.text.input.KeyboardType

/**
 * `KeyboardOptionsBridge.create(keyboardType, mask)`: the R8-shrunk synthetic
 * `KeyboardOptions(capitalization, autoCorrect, keyboardType, ..., mask)` constructor; only
 * keyboardType is left (5 = KeyboardType.Uri, 8 = KeyboardType.NumberPassword), mask bit 4 =
 * keyboardType defaulted.
 */
@JvmName("create")
fun create(keyboardType: KeyboardType, mask: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardType)
