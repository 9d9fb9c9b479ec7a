// Bridge that the Java calls, handing on to foundation-layout PaddingKt (Modifier.padding overloads, which take Dp).
@file:JvmName("PaddingBridge")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** `padding(modifier, all)`: `Modifier.padding(all)`. */
@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/** `padding(modifier, horizontal, vertical)`: `Modifier.padding(horizontal, vertical)`. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal = horizontal, vertical = vertical)

/** `padding(modifier, horizontal, vertical, mask)`: `padding(horizontal, vertical)` with the $default mask (1 = horizontal, 2 = vertical defaulted to 0.dp). */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal,
        vertical = if (mask and 2 != 0) 0.dp else vertical,
    )

/** `padding(modifier, start, top, end, bottom)`: `Modifier.padding(start, top, end, bottom)`. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.padding(start = start, top = top, end = end, bottom = bottom)

/** `padding(modifier, start, top, end, bottom, mask)`: `padding(start, top, end, bottom)` with the $default mask (1 start, 2 top, 4 end, 8 bottom defaulted to 0.dp). */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
    modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start,
        top = if (mask and 2 != 0) 0.dp else top,
        end = if (mask and 4 != 0) 0.dp else end,
        bottom = if (mask and 8 != 0) 0.dp else bottom,
    )
