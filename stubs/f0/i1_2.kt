// Bridge under the R8 name f0.i1_2 that the decompiled Java calls, handing on to material3 CircularProgressIndicator and LinearProgressIndicator (ProgressIndicatorKt).
@file:JvmName("i1_2")

package f0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * `f0.i1_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)`:
 * indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`.
 * Same parameters as the real one, so $changed and $default line up; the default values are the
 * real ones. (That overload is hidden in material3 1.4.0 and hands on to this one with the
 * default gapSize.)
 */
@Composable
@NonSkippableComposable
@JvmName("a")
fun a(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

/**
 * `f0.i1_2.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator,
 * composer, changed)`: determinate `LinearProgressIndicator(progress, modifier, ...)`. R8 removed
 * the $default int (so no default values here: one $changed int only). At the only call site
 * (TimerScreenContent) color, trackColor, strokeCap, gapSize and drawStopIndicator are the R8
 * placeholders (0L, 0L, 0, 0f, null) of defaulted parameters, so the real defaults are used.
 */
@Composable
@NonSkippableComposable
@JvmName("b")
@Suppress("UNUSED_PARAMETER")
fun b(
    progress: () -> Float,
    modifier: Modifier?,
    color: Color,
    trackColor: Color,
    strokeCap: StrokeCap,
    gapSize: Dp,
    drawStopIndicator: (DrawScope.() -> Unit)?,
) {
    LinearProgressIndicator(progress = progress, modifier = modifier ?: Modifier)
}
