// Bridge that the Java reads and calls, handing on to ui-graphics Color.Black, Color.White and Color.copy (Palette holds the two colours).
@file:JvmName("ColorBridge")

package androidx.compose.ui.graphics


/** field `ColorBridge.BLACK`: `Color.Black` as its packed long. */
@JvmField
val BLACK: Long = Color.Black.value.toLong()

/** field `ColorBridge.WHITE`: `Color.White` as its packed long. */
@JvmField
val WHITE: Long = Color.White.value.toLong()

/** `ColorBridge.copy(color, alpha)`: `color.copy(alpha = alpha)`. */
@JvmName("copy")
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
