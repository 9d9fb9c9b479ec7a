// Stand-in for the app's outside servers, for tests and local runs (not part of the app). One HTTPS
// server on 127.0.0.1 with a self-signed certificate, a handler per path. The licence server
// (licensing.example) ALWAYS refuses: a trial is never extended, no licence is activated, validated
// or deactivated. The app is pointed here with -Dtimer.server=https://127.0.0.1:<port> (see
// FendaDexHelpers.serverUrl); a run trusts the certificate with StandInServer.trust().
// Start: see README ("Stand-in servers").
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.json.JSONObject

object StandInServer {
    private const val PASSWORD = "standin"

    /** "POST /path 403", one line per answered request, in order. */
    @JvmField val answered = LinkedBlockingQueue<String>()

    /** The certificate (for 127.0.0.1), made once with the JDK's keytool and shared by every run. */
    private fun keyStore(): KeyStore {
        val file = File(System.getProperty("java.io.tmpdir"), "timer-standin.p12")
        if (!file.exists()) {
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "EC",
                "-alias", "standin", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASSWORD).inheritIO().start().waitFor()
        }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASSWORD.toCharArray()) } }
    }

    /** Makes this JVM's HTTPS connections trust the stand-in's certificate (and only it). */
    @JvmStatic fun trust() {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore()) }
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }.socketFactory)
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port); returns it (its address has the port). */
    @JvmStatic fun start(port: Int): HttpsServer {
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore(), PASSWORD.toCharArray()) }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
        // The licence server: it checks that the request is one the app makes, then refuses it.
        licence(server, "/api/v1/trials/touch", listOf("device", "started", "app", "product", "version"),
            403, "trial_refused", "The trial is kept on the device; this server does not extend it.")
        licence(server, "/api/v1/licenses/validate", listOf("key", "device", "app", "product"),
            403, "not_activated", "This license key is not activated on this device.")
        licence(server, "/api/v1/licenses/activate", listOf("key", "device", "app", "product"),
            403, "unknown_key", "The license server does not know this license key.")
        licence(server, "/api/v1/licenses/deactivate", listOf("key", "device", "app", "product"),
            404, "not_activated", "This license key is not activated on this device.")
        server.start()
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

    /** Command line: StandInServer [port], default 8443. */
    @JvmStatic fun main(args: Array<String>) {
        val server = start(args.firstOrNull()?.toInt() ?: 8443)
        println("Stand-in servers on https://127.0.0.1:${server.address.port} (run the app with -Dtimer.server=https://127.0.0.1:${server.address.port})")
    }
}
