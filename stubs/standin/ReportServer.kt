// Stand-in (not app code) for the problem-report server https://reports.example/api/v1/reports.
// POST multipart/form-data: each report is kept as a file (report-<n>.txt, the raw body) in its
// folder and answered 200 {"id": n}, n rising (it goes on from the files already there). More than
// `perHour` reports within an hour are answered 429 (the app's "too many reports" message); a body
// that is not multipart or has no non-blank "description" part is answered 400.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.File

class ReportHandler(private val folder: File, private val perHour: Int = 5) : HttpHandler {
    private val recent = ArrayDeque<Long>()

    override fun handle(exchange: HttpExchange) = try { serve(exchange) } finally { exchange.close() }

    private fun serve(it: HttpExchange) {
        val body = it.requestBody.readBytes()
        val boundary = it.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        val (code, answer) = synchronized(this) {
            val now = System.currentTimeMillis()
            while (recent.isNotEmpty() && recent.first() < now - 3_600_000) recent.removeFirst()
            when {
                it.requestMethod != "POST" -> 405 to "{\"error\":\"method\"}"
                recent.size >= perHour -> 429 to "{\"error\":\"rate_limited\"}"
                boundary.isNullOrEmpty() || part(String(body, Charsets.UTF_8), boundary, "description").isNullOrBlank() ->
                    400 to "{\"error\":\"bad_request\"}"
                else -> {
                    recent.addLast(now)
                    folder.mkdirs()
                    val id = (folder.list()?.mapNotNull { n -> n.removePrefix("report-").removeSuffix(".txt").toIntOrNull() }?.maxOrNull() ?: 0) + 1
                    File(folder, "report-$id.txt").writeBytes(body)
                    200 to "{\"id\": $id}"
                }
            }
        }
        val out = answer.toByteArray()
        it.responseHeaders.add("Content-Type", "application/json")
        it.sendResponseHeaders(code, out.size.toLong())
        it.responseBody.write(out)
    }

    companion object {
        /** The value of the form part `name`, or null. */
        @JvmStatic fun part(body: String, boundary: String, name: String): String? =
            body.split("--$boundary").firstOrNull { it.contains("name=\"$name\"") }
                ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")
    }
}
