// Stand-in (not app code) for the update server. Its folder holds the package files, named
// <version>-<build>.apk (e.g. 0.3.0-600.apk), with optional notes in <version>-<build>.txt.
// GET /api/v1/updates/timer-android answers the description of the highest build:
// {"version", "build", "notes", "url": "https://<this server>/files/<file>"}; with no package, 404.
// GET /files/<file> serves that package file (with its length, so the app shows progress).
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.File

class UpdateHandler(private val folder: File) : HttpHandler {
    override fun handle(exchange: HttpExchange) = try { serve(exchange) } finally { exchange.close() }

    private fun serve(it: HttpExchange) {
        val path = it.requestURI.path
        if (path.startsWith("/files/")) {
            val file = File(folder, path.removePrefix("/files/"))
            if (file.parentFile != folder || !file.isFile) return answer(it, 404, "not found".toByteArray())
            it.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            it.sendResponseHeaders(200, file.length())
            file.inputStream().use { input -> input.copyTo(it.responseBody) }
            return
        }
        val newest = folder.listFiles { f -> f.name.matches(Regex(".+-\\d+\\.apk")) }
            ?.maxByOrNull { f -> f.name.substringAfterLast('-').removeSuffix(".apk").toInt() }
            ?: return answer(it, 404, "{\"error\":\"none\"}".toByteArray())
        val name = newest.name.removeSuffix(".apk")
        val notes = File(folder, "$name.txt").takeIf { f -> f.isFile }?.readText() ?: ""
        val url = "https://" + it.requestHeaders.getFirst("Host") + "/files/" + newest.name
        val json = "{\"version\": ${quote(name.substringBeforeLast('-'))}, \"build\": ${name.substringAfterLast('-')}, " +
            "\"notes\": ${quote(notes)}, \"url\": ${quote(url)}}"
        answer(it, 200, json.toByteArray())
    }

    private fun quote(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""

    private fun answer(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
