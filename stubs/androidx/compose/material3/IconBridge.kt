// Bridge that the Java calls, handing on to material3 Icon(ImageVector, ...) (IconKt.Icon, which takes a Color).
@file:JvmName("IconBridge")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * `IconBridge.icon(imageVector, contentDescription, modifier, tint, composer, changed, default)`:
 * `Icon(imageVector, contentDescription, modifier, tint)`. Same parameters as the real Icon, so
 * $changed and $default line up; the default values are the real ones.
 */
@Composable
@NonSkippableComposable
@JvmName("icon")
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
