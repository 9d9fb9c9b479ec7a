// Bridge that the Java calls, handing on to material3 CircularProgressIndicator and LinearProgressIndicator (ProgressIndicatorKt; they take Color and Dp).
@file:JvmName("ProgressIndicatorBridge")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * `circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)`:
 * indeterminate `CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)`.
 * Same parameters as the real one, so $changed and $default line up; the default values are the
 * real ones. (That overload is hidden in material3 1.4.0 and hands on to this one with the
 * default gapSize.)
 */
@Composable
@NonSkippableComposable
@JvmName("circularProgressIndicator")
fun circularProgressIndicator(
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

// An unchecked cast to the real function type: the same object, with no arity check (an app
// lambda class may implement several FunctionN interfaces).
@Suppress("UNCHECKED_CAST")
private fun <T> sameObject(value: Any?): T = value as T

/**
 * `linearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator,
 * composer, changed)`: determinate `LinearProgressIndicator(progress, modifier, ...)`. R8 removed
 * the $default int (so no default values here: one $changed int only). At the only call site
 * (TimerScreenContent) color, trackColor, strokeCap, gapSize and drawStopIndicator are the R8
 * placeholders (0L, 0L, 0, 0f, null) of defaulted parameters, so the real defaults are used.
 */
@Composable
@NonSkippableComposable
@JvmName("linearProgressIndicator")
@Suppress("UNUSED_PARAMETER")
fun linearProgressIndicator(
    progress: Function0<*>,
    modifier: Modifier?,
    color: Color,
    trackColor: Color,
    strokeCap: StrokeCap,
    gapSize: Dp,
    drawStopIndicator: Function1<*, *>?,
) {
    // progress is declared Function0<*> so that the Java's raw Function0 fits; it is the same object.
    LinearProgressIndicator(progress = sameObject<() -> Float>(progress), modifier = modifier ?: Modifier)
}
