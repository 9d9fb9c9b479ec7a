// Stand-in for the app's outside servers, for tests and local runs (not part of the app). One HTTPS
// server on 127.0.0.1 with a self-signed certificate, a handler per path. The licence server
// (licensing.example) ALWAYS refuses: a trial is never extended, no licence is activated, validated
// or deactivated. The app is pointed here with -Dtimer.server=https://127.0.0.1:<port> (see
// FendaDexHelpers.serverUrl); a run trusts the certificate with StandInServer.trust().
// The report and update stand-ins (stubs/standin) are mounted on the same server. Start: see README.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject
import standin.ReportHandler
import standin.StandInTls
import standin.UpdateHandler

object StandInServer {
    /** The certificate (for 127.0.0.1) of every stand-in, made once by StandInTls and shared by every run. */
    @JvmField val keystore = File(System.getProperty("java.io.tmpdir"), "timer-standin.p12")

    /** "POST /path 403", one line per answered request, in order. */
    @JvmField val answered = LinkedBlockingQueue<String>()

    /** Makes this JVM's HTTPS connections trust the stand-in's certificate (and only it). */
    @JvmStatic fun trust() = StandInTls.trust(keystore)

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) with the licence handlers and the
     * [more] handlers by path (the report and update stand-ins); returns it (its address has the port).
     */
    @JvmStatic fun start(port: Int, vararg more: Pair<String, HttpHandler>): HttpsServer {
        val server = StandInTls.start(keystore, port, mapOf(*more))
        // The licence server: it checks that the request is one the app makes, then refuses it.
        licence(server, "/api/v1/trials/touch", listOf("device", "started", "app", "product", "version"),
            403, "trial_refused", "The trial is kept on the device; this server does not extend it.")
        licence(server, "/api/v1/licenses/validate", listOf("key", "device", "app", "product"),
            403, "not_activated", "This license key is not activated on this device.")
        licence(server, "/api/v1/licenses/activate", listOf("key", "device", "app", "product"),
            403, "unknown_key", "The license server does not know this license key.")
        licence(server, "/api/v1/licenses/deactivate", listOf("key", "device", "app", "product"),
            404, "not_activated", "This license key is not activated on this device.")
        return server
    }

    private fun licence(server: HttpsServer, path: String, fields: List<String>, status: Int, error: String, message: String) {
        server.createContext(path) { exchange ->
            val missing = try {
                val body = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                fields.firstOrNull { body.optString(it).isEmpty() }?.let { "Missing field: $it" }
            } catch (e: Exception) {
                "The body is not JSON."
            }
            when {
                exchange.requestMethod != "POST" -> answer(exchange, 405, JSONObject().put("ok", false).put("error", "method_not_allowed"))
                missing != null -> answer(exchange, 400, JSONObject().put("ok", false).put("error", "bad_request").put("message", missing))
                else -> answer(exchange, status, JSONObject().put("ok", false).put("error", error).put("message", message))
            }
        }
    }

    private fun answer(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        val line = "${exchange.requestMethod} ${exchange.requestURI.path} $status"
        println("stand-in: $line")
        answered.add(line)
    }

    /**
     * Command line: StandInServer [port] [data folder], default 8443 and stand-in-data; the folder
     * holds reports/ (the kept reports) and updates/ (the package files).
     */
    @JvmStatic fun main(args: Array<String>) {
        val data = File(args.getOrNull(1) ?: "stand-in-data")
        val updates = UpdateHandler(File(data, "updates"))
        val server = start(args.firstOrNull()?.toInt() ?: 8443,
            "/api/v1/reports" to ReportHandler(File(data, "reports")), "/api/v1/updates" to updates, "/files/" to updates)
        println("Stand-in servers on https://127.0.0.1:${server.address.port} (run the app with -Dtimer.server=https://127.0.0.1:${server.address.port})")
    }
}
