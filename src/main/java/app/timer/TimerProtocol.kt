package app.timer

import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Date
import org.json.JSONObject

/**
 * Wire helpers: the command JSON encode and decode, the face projection of a
 * received timer state, and a one-shot JSON POST.
 */
object TimerProtocol {

    // ── Commands (json "op") ──────────────────────────────────────────────
    @JvmStatic
    fun opJson(op: String): JSONObject = JSONObject().put("op", op)

    /**
     * An unknown op gives null, and so does a missing field or one of the wrong type, because the
     * exception is caught.
     */
    @JvmStatic
    fun parseCommand(o: JSONObject): Command? = try {
        when (o.getString("op")) {
            "start"   -> SimpleCommand.Start
            "pause"   -> SimpleCommand.Pause
            "reset"   -> SimpleCommand.Reset
            "adjust" -> AdjustCommand(o.getInt("seconds"))
            "select" -> SelectOption(o.getString("itemID"))
            "message" -> Message(o.getString("text"))
            "quick" -> QuickDuration(o.getInt("seconds"))
            "next"       -> SimpleCommand.Next
            "flash"      -> SimpleCommand.Flash
            "clearMessage" -> SimpleCommand.ClearMessage
            "editProgram" -> EditProgram(o.getInt("baseRev"), FendaDexHelpers.parseItems(o.getJSONArray("items")))
            "editSettings" -> {
                // The wire keys are the property names, in constructor order. Any missing key
                // makes the whole command null.
                val s = o.getJSONObject("settings")
                EditSettings(TimerSettings(
                    s.getInt("yellowSeconds"),
                    s.getInt("redSeconds"),
                    s.getString("flashText"),
                    s.getBoolean("showClock"),
                    s.getBoolean("overtime"),
                    s.getBoolean("autoAdvance"),
                ))
            }
            else -> null
        }
    } catch (e: Exception) {  // malformed payload == no command
        null
    }

    // ── State ─────────────────────────────────────────────────────────────
    @JvmStatic
    fun findState(s: String): TimerPhase = TimerPhase.entries.firstOrNull { it.key == s } ?: TimerPhase.IDLE

    // ── Snapshot (the face projection) ────────────────────────────────────
    /** Projects remaining time and the face from [received] at wall clock [now]. */
    @JvmStatic
    fun snapshot(received: ReceivedState, settings: TimerSettings, now: Long): Face =
        snapshot(received, settings, now, null)

    @JvmStatic
    fun snapshot(received: ReceivedState, settings: TimerSettings, now: Long, statusText: String?): Face {
        val t = received.state
        // received.receivedAtMs must be a System.nanoTime() value in milliseconds taken at receipt, not wall
        // time, or elapsed is meaningless.
        val elapsed = System.nanoTime() / 1_000_000 - received.receivedAtMs
        var remaining = t.remainingMs
        if (t.phase == TimerPhase.RUNNING) {
            // A negative elapsed is clamped, so remaining never grows. With remainingMs 30000
            // and elapsed 4500, remaining is 25500. With elapsed 40000 it is 0, or -10000 when
            // overtime is on.
            remaining -= maxOf(0L, elapsed)  // counts down while running
            if (!t.overtime) remaining = maxOf(0L, remaining)  // no-overtime stops at zero
        }
        // The clock text uses wall time now in the default locale, separate from the monotonic
        // elapsed.
        val clockText = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(now))
        val sinceReceipt = System.nanoTime() / 1_000_000 - received.receivedAtMs
        val flash = t.flash
        // With remainingMs 2000 the flash is armed at 1500 ms since receipt but not at 2000.
        val armed = flash != null && flash.remainingMs - maxOf(0L, sinceReceipt) > 0L
        // Toggles every 500 ms of wall time: now 1200 gives on, now 1700 gives off.
        val blinkOn = (now / 500) % 2 == 0L
        return Face(t, remaining, settings, clockText, armed, blinkOn, statusText)
    }

    /** A one-shot HTTP POST whose body is the JSON encoding of [body]. Returns
     *  the HTTP status and response body; status 0 means the request failed. */
    @JvmStatic
    fun postJson(url: String, body: Map<String, Any>): Pair<Int, String> {
        return try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            // Connect and read each allow 15 s, so a dead host can block the calling thread for
            // about 30 s.
            conn.connectTimeout = 15_000
            conn.readTimeout = 15_000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(JSONObject(body).toString().toByteArray()) }
            val status = conn.responseCode
            // The error stream can be null, and then the text is empty.
            val stream = if (status in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            Pair(status, text)
        } catch (e: Exception) {
            // A bad URL, a timeout or an I/O error all give (0, ""), so callers must check for
            // status 0.
            Pair(0, "")
        }
    }
}
