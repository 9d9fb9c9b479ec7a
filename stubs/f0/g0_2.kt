// Bridge under the R8 name f0.g0_2 that the decompiled Java calls, handing on to material3 Icon(ImageVector, ...) (IconKt.Icon).
@file:JvmName("g0_2")

package f0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * `f0.g0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)`:
 * `Icon(imageVector, contentDescription, modifier, tint)`. Same parameters as the real Icon, so
 * $changed and $default line up; the default values are the real ones.
 */
@Composable
@NonSkippableComposable
@JvmName("a")
fun a(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
