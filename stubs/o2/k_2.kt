// Bridge under the R8 name o2.k_2 (TextAlign) that the decompiled Java constructs, handing on to ui-text TextAlign (boxed, as the nullable textAlign of Text takes it).
@file:JvmName("k_2")

package o2

import androidx.compose.ui.text.style.TextAlign

/** `new o2.k_2(value)` as `o2.k_2.create(value)`: the boxed `TextAlign` (3 = TextAlign.Center, 6 = TextAlign.End). */
@JvmName("create")
fun create(value: TextAlign): TextAlign? = value
