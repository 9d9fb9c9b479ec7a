// Bridge under the R8 name x.u0_2 (KeyboardOptions) that the decompiled Java constructs, handing on to the foundation KeyboardOptions constructor.
@file:JvmName("u0_2")

package x

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * `new x.u0_2(keyboardType, mask)` as `x.u0_2.create(keyboardType, mask)`: the R8-shrunk synthetic
 * `KeyboardOptions(capitalization, autoCorrect, keyboardType, ..., mask)` constructor; only
 * keyboardType is left (5 = KeyboardType.Uri, 8 = KeyboardType.NumberPassword), mask bit 4 =
 * keyboardType defaulted.
 */
@JvmName("create")
fun create(keyboardType: KeyboardType, mask: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardType)
