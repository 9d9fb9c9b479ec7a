// Bridge that the Java calls, handing on to the ui-text TextStyle constructor and TextStyle.copy (they take Color and TextUnit, so Java cannot call them).
@file:JvmName("TextStyleBridge")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * `TextStyleBridge.create(0L, 0L, null, 0L, 0, 0L, 16777151)`: the R8-shrunk
 * synthetic 24-parameter `TextStyle(..., mask)` constructor. The mask 0xFFFFBF leaves only bit 6,
 * fontFeatureSettings, given; R8 folded its value away and the six arguments left are
 * placeholders of defaulted parameters. The value is the app's own base style,
 * `TextStyle(fontFeatureSettings = "tnum")` (DefaultTextStyle in TimerComposables.kt).
 */
@JvmName("create")
@Suppress("UNUSED_PARAMETER")
fun create(p0: Long, p1: Long, p2: Any?, p3: Long, p4: Int, p5: Long, mask: Int): TextStyle =
    TextStyle(fontFeatureSettings = "tnum")

/**
 * `TextStyleBridge.copy(style, color, fontSize, fontWeight, p3, p4, p5, p6, mask)`: the R8-shrunk
 * `TextStyle.copy(...)` $default method (24 parameters): color, fontSize and fontWeight keep their
 * index (mask bits 1, 2, 4); the four arguments after them are placeholders of parameters that
 * are defaulted (their bits are set) at the only call site. A defaulted copy parameter keeps the
 * style's own value.
 */
@JvmName("copy")
@Suppress("UNUSED_PARAMETER")
fun copy(
    style: TextStyle,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    p3: Any?,
    p4: Long,
    p5: Long,
    p6: Any?,
    mask: Int,
): TextStyle =
    style.copy(
        color = if (mask and 1 != 0) style.color else color,
        fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    )
