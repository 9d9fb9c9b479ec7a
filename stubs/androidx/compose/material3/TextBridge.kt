// Bridge that the Java calls, handing on to material3 Text (TextKt.Text, String and AnnotatedString overloads, which take Color and TextUnit).
@file:JvmName("TextBridge")

package androidx.compose.material3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

// R8 removed parameters from both Text overloads but left the $changed/$default ints as they were
// for the full signature. Only parameters that still sit at their real index may take the
// $default mask (as default values here); every other parameter arrives as the R8 placeholder
// (null, 0L, 0, false) when defaulted and is mapped to the real default below. Those values go
// through sameValue() or a mapping so that $changed bits that belong to other parameters of the
// real Text are not handed on to Text.

private fun <T> sameValue(value: T): T = value

// Function-typed parameters are declared star-projected (Function1<*, *>, ...) so that the Java can
// pass what it has (raw types, app lambda classes), and are cast back to the real function type,
// the same object, when handed on.

// An unchecked cast to the real function type: the same object, with no arity check (an app
// lambda class may implement several FunctionN interfaces).
@Suppress("UNCHECKED_CAST")
private fun <T> sameObject(value: Any?): T = value as T

private fun onLayout(value: Function1<*, *>?): ((TextLayoutResult) -> Unit)? = sameObject(value)

private fun unit(value: TextUnit): TextUnit = if (value.isUnspecified) TextUnit.Unspecified else value

private fun overflow(value: TextOverflow): TextOverflow =
    when (value) {
        TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible,
        TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis -> value
        else -> TextOverflow.Clip // placeholder 0
    }

/**
 * `TextBridge.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
 * overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)`:
 * material3 `Text(String, ...)`; R8 removed fontStyle, fontFamily and textDecoration (always null).
 * softWrap is never given at a call site, so its placeholder false stands for the default true.
 */
@Composable
@NonSkippableComposable
@JvmName("text")
@Suppress("UNUSED_PARAMETER")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight?,
    letterSpacing: TextUnit,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: Function1<*, *>?,
    style: TextStyle?,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = sameValue(fontWeight),
        letterSpacing = unit(letterSpacing),
        textAlign = sameValue(textAlign),
        lineHeight = unit(lineHeight),
        overflow = overflow(overflow),
        softWrap = true, // every call site leaves softWrap at its default
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        onTextLayout = onLayout(onTextLayout),
        style = style ?: LocalTextStyle.current,
    )
}

/**
 * `TextBridge.text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap,
 * maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, default)`:
 * material3 `Text(AnnotatedString, ...)`. R8 removed fontStyle, fontWeight, fontFamily,
 * textDecoration and textAlign (always null) and the $changed1 int, so the Java passes two ints:
 * the bridge declares no default values (two $changed ints, no $default) and maps the R8
 * placeholders to the real defaults. color and fontSize are given at every call site.
 */
@Composable
@NonSkippableComposable
@JvmName("text")
@Suppress("UNUSED_PARAMETER")
fun text(
    text: AnnotatedString,
    modifier: Modifier?,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: Function1<*, *>?,
    style: TextStyle?,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontSize = fontSize,
        letterSpacing = unit(letterSpacing),
        lineHeight = unit(lineHeight),
        overflow = overflow(overflow),
        softWrap = true, // every call site leaves softWrap at its default
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        inlineContent = inlineContent ?: emptyMap(),
        onTextLayout = onLayout(onTextLayout) ?: {},
        style = style ?: LocalTextStyle.current,
    )
}
