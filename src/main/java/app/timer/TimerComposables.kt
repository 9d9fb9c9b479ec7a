/*
 * Draws the timer display screens. Panel (through ScopedContent) shows SlideStatusCard when the
 * Face's timer is active, and SlideCard otherwise, then the message strip and the flash overlay.
 * Both cards size their text with computeUnit and fontSizeFor, and AutoSizeText then shrinks that
 * text further if it still overflows. LicenseBanner and ConnectionStatus work the same way: a tap
 * anywhere stores a deadline six seconds ahead, and the once-per-second clock from
 * rememberCurrentTimeMillis recomposes them and hides the control banner (TimerContent) or the
 * Settings button after that deadline passes. HoldToConfirmButton either fires its action on a
 * plain click or only after a 700 ms press.
 */

package app.timer

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.timer.FendaDexHelpers.localize

// Tabular figures so that the digits keep their width while counting
@JvmField
val DefaultTextStyle = TextStyle(fontFeatureSettings = "tnum")

/**
 * Shows a rounded button. When holdToConfirm is set, a fill bar grows across the button while it
 * is pressed. When enabled is false, no input modifier is attached and the content is dimmed to
 * 45% alpha, so the button cannot be triggered.
 */
@Composable
@JvmName("HoldToConfirmButton")
fun HoldToConfirmButton(
    title: String,
    modifier: Modifier,
    icon: ImageVector? = null,
    color: Color = Color(Palette.SURFACE_MID.toULong()),
    textColor: Color = Color(Palette.FOREGROUND.toULong()),
    holdToConfirm: Boolean = false,
    enabled: Boolean = true,
    height: Dp = 56.dp,
    action: () -> Unit
) {
    // This is true only while a press is down, and it alone drives the fill animation.
    var confirmed by remember { mutableStateOf(false) }
    // The fill grows over 700 ms, the same as the hold delay, so the bar reaches full width just
    // as the action fires. On release it falls back in 150 ms.
    val holdProgress by animateFloatAsState(
        targetValue = (if (confirmed) 1.0f else 0.0f),
        animationSpec = tween(durationMillis = (if (confirmed) 700 else 150)),
        label = "hold"
    )
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(14.dp)
    // This is appended after clip and background, so the touch area and any click ripple stay
    // inside the rounded shape.
    val interaction = if (!enabled) {
        Modifier
    } else if (holdToConfirm) {
        // The action only fires once the button has been held down long enough
        Modifier.pointerInput(action) {
            // Keying on action restarts the gesture detector when a new lambda is passed, so an
            // old action is not kept.
            detectTapGestures(onPress = {
                confirmed = true
                val job = scope.launch {
                    // If the finger lifts before 700 ms, job.cancel() stops this delay and the
                    // action never runs. A longer hold runs the action exactly once per press.
                    delay(700)
                    action()
                }
                tryAwaitRelease()
                job.cancel()
                confirmed = false
            })
        }
    } else {
        Modifier.clickable(onClick = action)
    }
    Box(
        modifier = modifier.height(height).clip(shape).background(color, shape).then(interaction),
        contentAlignment = Alignment.Center
    ) {
        if (holdToConfirm) {
            Box(Modifier.fillMaxSize()) {
                // The fill is drawn first, so it sits behind the label. Its width is holdProgress
                // times the button's width.
                Box(Modifier.fillMaxWidth(holdProgress).fillMaxHeight().background(Color(Palette.DANGER_BLUE.toULong())))
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 8.dp).alpha(if (!enabled) 0.45f else 1.0f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(imageVector = icon, contentDescription = null, tint = textColor)
                }
                // The title size follows the button height: the default 56 dp gives 16.8 sp.
                Text(text = title, color = textColor, fontSize = (height.value * 0.3f).sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            if (holdToConfirm) {
                Text(text = localize("hold"), color = textColor.copy(alpha = 0.7f), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

@Composable
@JvmName("ProgressBar")
fun ProgressBar(fraction: Float, color: Color, height: Dp) {
    // The inner bar covers fraction of the track. The caller keeps fraction between 0 and 1.
    Box(modifier = Modifier.fillMaxWidth().height(height).clip(CircleShape).background(Color(Palette.SURFACE_MID.toULong()))) {
        Box(modifier = Modifier.fillMaxWidth(fraction).fillMaxHeight().clip(CircleShape).background(color))
    }
}

/**
 * This card is used when the timer has no total. It shows large clock text, then an optional
 * next-item line and an optional message.
 */
@Composable
@JvmName("SlideCard")
fun SlideCard(face: Face, width: Dp, height: Dp) {
    val unit = computeUnit(width, height)
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = (width * 0.03f), vertical = (height * 0.05f)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.weight(1.0f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            val title = face.clock
            // The text height is capped at 42% of the card height, against 56% on the status card.
            val fontSize = fontSizeFor(title, width, height, 0.42f)
            AutoSizeText(text = title, fontSize = fontSize, color = Color(Palette.FOREGROUND.toULong()), fontWeight = FontWeight.Bold)
        }
        // When nextTitle is null, the next-item line is left out entirely.
        face.state.nextTitle?.let { next ->
            val nextText = withCountSuffix(face, next)
            Text(text = localize("Next: %@", nextText), color = Color(Palette.NEUTRAL_GRAY.toULong()), fontSize = dpToSp(unit), fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        face.footer?.let { secondary ->
            Text(
                text = secondary,
                modifier = Modifier.padding(top = unit * 0.4f),
                color = Color(Palette.NEUTRAL_GRAY.toULong()),
                fontSize = dpToSp(unit * 0.8f),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DefaultTextStyle
            )
        }
    }
}

/**
 * Shows the running timer: a name and clock header, a large remaining-time label, a progress bar
 * and a next-item line.
 */
@Composable
@JvmName("SlideStatusCard")
fun SlideStatusCard(face: Face, width: Dp, height: Dp) {
    val remainingMs = face.remainingMs
    val state = face.state
    val remainingLabel = FendaDexHelpers.formatSignedDuration(remainingMs)
    val level = face.alertLevel
    val unit = computeUnit(width, height)
    // While the timer is running and past its end, the label drops to alpha 0.18 whenever
    // face.blinkOn is false, so it flashes as blinkOn toggles. A timer that is not running is
    // shown at 0.55 instead.
    val blinking = level == WarningLevel.OVER && state.phase == TimerPhase.RUNNING && !face.blinkOn
    val muted = state.phase != TimerPhase.RUNNING
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = (width * 0.03f), vertical = (height * 0.035f))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = state.title.uppercase(), modifier = Modifier.weight(1.0f), color = Color(Palette.FOREGROUND.toULong()), fontSize = dpToSp(unit), fontWeight = FontWeight.ExtraBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            if (face.settings.showClock) {
                Text(text = face.clock, color = Color(Palette.NEUTRAL_GRAY.toULong()), fontSize = dpToSp(unit), fontWeight = FontWeight.SemiBold, maxLines = 1, style = DefaultTextStyle)
            }
        }
        Box(modifier = Modifier.weight(1.0f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AutoSizeText(
                    text = remainingLabel,
                    fontSize = fontSizeFor(remainingLabel, width, height, 0.56f),
                    color = Color(Palette.colorFor(level).toULong()),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.alpha(if (blinking) 0.18f else if (muted) 0.55f else 1.0f)
                )
                if (state.phase == TimerPhase.PAUSED) {
                    Text(
                        text = localize("PAUSED"),
                        modifier = Modifier.background(Color(Palette.NEUTRAL_GRAY.toULong()), CircleShape).padding(horizontal = unit * 0.6f, vertical = unit * 0.1f),
                        color = Color(Palette.SOLID_BLACK.toULong()),
                        fontSize = dpToSp(unit * 0.8f),
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
        val totalMs = state.totalMs
        // This is the elapsed fraction. For example, total 60000 and remaining 15000 give 0.75. A
        // negative remaining gives more than 1, which is clamped to 1, and a zero total gives 0 so
        // nothing is divided by zero.
        val barFraction = if (totalMs > 0L) (1.0f - (remainingMs.toFloat() / totalMs)).coerceIn(0.0f, 1.0f) else 0.0f
        // The bar is 1.8% of the card height but never thinner than 6 dp.
        ProgressBar(fraction = barFraction, color = Color(Palette.colorFor(level).toULong()), height = max(6.dp, height * 0.018f))
        // This box has a fixed height, so the layout above does not shift when the next-item text
        // appears or disappears.
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = unit * 0.3f).height(unit * 1.4f),
            contentAlignment = Alignment.CenterStart
        ) {
            state.nextTitle?.let { next ->
                Text(text = localize("Next: %@", withCountSuffix(face, next)), color = Color(Palette.NEUTRAL_GRAY.toULong()), fontSize = dpToSp(unit * 0.85f), fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}

/**
 * Shows the face with the warning line as its footer, and the control banner (TimerContent) that
 * shows briefly after a tap.
 */
@Composable
fun LicenseBanner(controller: TimerEngineHost, onSettings: () -> Unit, onBuy: () -> Unit) {
    val now = rememberCurrentTimeMillis()
    val settingsVisibleUntil = remember { mutableStateOf(0L) }
    val trial = controller.licenseState.value as? InTrialState
    // The first matching case wins. An expired trial beats an unreachable network, which beats a
    // trial countdown of three days or less. The PIN hint shows only when no peer has the role
    // "controller".
    val warning = when {
        controller.isTrialExpired() -> localize("The trial has ended. Tap the screen → Buy the license.")
        controller.unreachableState.value as Boolean -> localize("This display cannot be reached over the network. Check Wi-Fi and restart the app.")
        trial != null && trial.daysLeft <= 3 -> localize("Trial – days left: %ld", trial.daysLeft)
        // No PIN hint once a controller is connected
        (controller.peersState.value as List<TimerPeer>).any { it.role == "controller" } -> null
        else -> localize("Controller: PIN %@", formatPin(controller.pinState.value as String))
    }
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
            // The tap sets a deadline 6000 ms ahead. Because now only refreshes at second
            // boundaries, the button hides at the first tick past the deadline, between 6 and 7
            // seconds after the tap.
            detectTapGestures { settingsVisibleUntil.value = System.currentTimeMillis() + 6000 }
        }
    ) {
        // The face, and while the deadline lies ahead the control banner with Settings and Buy
        TimerContent(controller, now, warning, settingsVisibleUntil, onBuy, onSettings).invoke(this, currentComposer, 0)
    }
}

/**
 * Shows the paired client's timer with a connection banner. Without pairing or a current client,
 * it shows the pairing screen (SetupScreen) and returns early.
 */
@Composable
fun ConnectionStatus(viewModel: ClientViewModel, onSettings: () -> Unit) {
    val text = viewModel.displayName
    val client = viewModel.getReceivedState()
    if (!viewModel.isConnected() || client == null) {
        RemoteScreenKt.SetupScreen(viewModel, onSettings, currentComposer, 0)
        return
    }
    val now = rememberCurrentTimeMillis()
    val settingsVisibleUntil = remember { mutableStateOf(0L) }
    val banner = when {
        // A lost connection takes priority. Otherwise, an empty controller name means no banner is
        // shown.
        viewModel.getConnectionState() != ConnectionStates.CONNECTED -> localize("Connection lost – reconnecting. The display keeps counting.")
        (text.value as String).isEmpty() -> null
        else -> localize("Extra display of %@", text.value)
    }
    Box(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures { settingsVisibleUntil.value = System.currentTimeMillis() + 6000 }
        }
    ) {
        // The face is rebuilt on every recomposition with the current now, so the panel refreshes
        // once per second.
        Panel(face = TimerProtocol.snapshot(client, viewModel.settings.value as TimerSettings, now, banner))
        if (settingsVisibleUntil.value > now) {
            HoldToConfirmButton(localize("Settings"), Modifier.align(Alignment.TopEnd).padding(16.dp).width(200.dp), icon = Icons.Filled.Settings, action = { onSettings() })
        }
    }
}

/**
 * Sets the six-second visibility deadline before passing the command to the controller.
 */
fun showTemporaryMessage(controller: TimerEngineHost, until: MutableState<Long>, command: Command) {
    until.value = System.currentTimeMillis() + 6000
    controller.handleCommand(command)
}

@Composable
fun Panel(face: Face, modifier: Modifier = Modifier) {
    // Fills the whole available area with black, whatever modifier is passed.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color(Palette.SOLID_BLACK.toULong()))) {
        // The card, the message strip and the flash overlay
        ScopedContent(1, face).invoke(this, currentComposer, 0)
    }
}

/**
 * This is the base text unit. For example, 1000 by 600 dp gives min(42, 55) = 42 dp, and it never
 * goes below 14 dp.
 */
fun computeUnit(width: Dp, height: Dp): Dp {
    return max(14.dp, min(height * 0.07f, width * 0.055f))
}

@Composable
@JvmName("AutoSizeText")
fun AutoSizeText(text: String, fontSize: Dp, color: Color, fontWeight: FontWeight, maxLines: Int = 1, modifier: Modifier = Modifier) {
    // The remember keys reset the scale to 1 whenever the text, font size or line count changes.
    var scaleFactor by remember(text, fontSize, maxLines) { mutableStateOf(1.0f) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = dpToSp(fontSize * scaleFactor),
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        lineHeight = dpToSp(fontSize * scaleFactor * 1.1f),
        softWrap = maxLines > 1,
        maxLines = maxLines,
        onTextLayout = { result ->
            // Shrink the text until it fits its bounds
            if (result.hasVisualOverflow) {
                // Each overflowing layout multiplies the scale by 0.9. The state change forces a
                // new layout, and this repeats until the text fits; three passes give 0.729.
                scaleFactor *= 0.9f
            }
        },
        style = DefaultTextStyle
    )
}

// Digits are weighted wider than other characters when estimating the text width
fun fontSizeFor(text: String, width: Dp, height: Dp, factor: Float): Dp {
    // Estimates the text width in em units. For example, "12:34" gives 4 × 0.64 + 0.34 = 2.9. At a
    // width of 1000 dp the width bound is 940 / 2.9 ≈ 324 dp, against 336 from a height of 600 dp
    // with factor 0.56, so the result is 324 dp.
    var units = 0.0
    var i = 0
    while (i < text.length) {
        val ch = text[i]
        units += (if (Character.isDigit(ch)) 0.64 else 0.34)
        i++
    }
    // An empty or very short text uses a divisor of at least 1, so the size is never infinite.
    val widthBound = (width * 0.94f / maxOf(units, 1.0).toFloat())
    return max(20.dp, min(widthBound, (height * factor)))
}

@Composable
fun dpToSp(value: Dp): TextUnit {
    // Dividing through the current density and font scale makes the rendered text match the dp
    // size, so the user's font scaling does not change the layout.
    return with(LocalDensity.current) { value.toSp() }
}

/**
 * A six-character PIN is split in the middle, so "123456" becomes "123 456". Any other length is
 * returned unchanged.
 */
fun formatPin(pin: String): String {
    if (pin.length != 6) {
        return pin
    }
    return pin.substring(0, 3) + " " + pin.substring(kotlin.math.min(3, pin.length))
}

/**
 * Adds the upcoming count to the label. A null count leaves the text as it is, and a negative
 * count is shown as 0.
 */
fun withCountSuffix(face: Face, text: String): String {
    val count = face.state.nextSeconds
    if (count == null) {
        return text
    }
    val countText = FendaDexHelpers.formatDuration(maxOf(0, count).toLong())
    // Without a label, only the formatted count is returned, so no lone separator appears.
    if (text.isEmpty()) {
        return countText
    }
    return "$text · $countText"
}

/**
 * Returns the wall-clock time, refreshed at the start of each second for as long as the caller
 * stays composed.
 */
@Composable
fun rememberCurrentTimeMillis(): Long {
    val now by produceState(System.currentTimeMillis()) {
        while (true) {
            // Wake up at the start of the next second
            delay(1000 - System.currentTimeMillis() % 1000)
            value = System.currentTimeMillis()
        }
    }
    return now
}
