// Bridge that the Java calls, handing on to ui-text TextAlign (boxed, as the nullable textAlign of Text takes it).
@file:JvmName("TextAlignBridge")

package androidx.compose.ui.text.style


/** `TextAlignBridge.box(value)`: the boxed `TextAlign` (3 = TextAlign.Center, 6 = TextAlign.End). */
@JvmName("box")
fun box(value: TextAlign): TextAlign? = value
