package app.timer

import app.timer.FendaDexHelpers.localize
import android.os.Handler
import androidx.compose.runtime.MutableState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONObject

// A report that did not go through; the message is shown to the user as it is.
class ReportException(message: String) : Exception(message)

// Applies the outcome of a report to the UI state; a null message means the report went through.
fun reportFinished(
    message: String?,
    onSent: () -> Unit,
    form: TimerEngineHost,
    sending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
): Runnable = Runnable {
    sending.value = false
    errorMessage.value = message
    if (message == null) onSent()
    form.syncEngineState()
}

// Uploads the report as multipart form data and posts the outcome (report id or failure) to the handler.
fun sendReport(
    report: ProblemReport,
    handler: Handler,
    sending: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    reportId: MutableState<Int?>,
): Runnable = Runnable {
    // A random boundary keeps it from occurring inside the report's own content.
    val boundary = "Acme-" + UUID.randomUUID()
    val result: Result<Int> = try {
        val connection = URL(FendaDexHelpers.serverUrl("https://reports.example/api/v1/reports")).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.outputStream.use { it.write(report.buildMultipart(boundary)) }
        when (val code = connection.responseCode) {
            429 -> Result.failure(ReportException(localize("Too many reports in a short time \u2013 try again in an hour.")))
            200 -> {
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                // A 200 response without an integer "id" throws here and ends in the generic
                // failure below.
                Result.success(JSONObject(body).getInt("id"))
            }
            else -> Result.failure(
                ReportException(localize("The server did not accept the report (error %ld). Try again later.", code))
            )
        }.also { connection.disconnect() } // closed after every answer, a refused one too
    } catch (e: IOException) {
        // Network failures are caught first so they get the offline message rather than the
        // generic one.
        Result.failure(ReportException(localize("No internet connection \u2013 the report was not sent. Try again later.")))
    } catch (e: Exception) {
        // Any other failure, such as an unparsable response, is shown as error 0.
        Result.failure(ReportException(localize("The server did not accept the report (error %ld). Try again later.", 0)))
    }
    // The result is applied on the handler's thread, not on this worker thread.
    handler.post(ReportResultTask(result.getOrElse { it } as java.io.Serializable, sending, reportId, errorMessage))
}
