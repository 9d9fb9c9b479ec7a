// Stand-in part (not app code): the HTTPS side of the local server stand-ins (report and update
// servers). It makes a self-signed certificate for 127.0.0.1/localhost with the JDK's keytool
// (once, kept in a keystore file), serves HttpsServer with it, and lets a run trust it.
package standin

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object StandInTls {
    private val PASS = "standin".toCharArray()

    /** The keystore with the self-signed key, made with keytool when the file does not exist yet. */
    @JvmStatic fun keyStore(file: File): KeyStore {
        if (!file.exists()) {
            file.absoluteFile.parentFile.mkdirs()
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val p = ProcessBuilder(keytool, "-genkeypair", "-keystore", file.path, "-storetype", "PKCS12",
                "-storepass", "standin", "-keypass", "standin", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1,dns:localhost").inheritIO().start()
            check(p.waitFor() == 0) { "keytool failed" }
        }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, PASS) } }
    }

    /** An HTTPS server on 127.0.0.1:port (0 = any free port) with the given handlers by path. */
    @JvmStatic fun start(keystore: File, port: Int, handlers: Map<String, HttpHandler>): HttpsServer {
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keyStore(keystore), PASS) }
        val ssl = SSLContext.getInstance("TLS", "SunJSSE").apply { init(kmf.keyManagers, null, null) }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        handlers.forEach { (path, handler) -> server.createContext(path, handler) }
        server.start()
        return server
    }

    /** Makes this process's HTTPS connections trust the stand-in certificate (the run's part). */
    @JvmStatic fun trust(keystore: File) {
        val ks = keyStore(keystore)
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("standin", ks.getCertificate("standin")) }
        val tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(trusted) }
        val ssl = SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, tmf.trustManagers, null) }
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
    }
}
