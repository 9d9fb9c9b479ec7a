package com.fendadex.timer

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsServer
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import servers.StandInServer

/** Test helper: the stand-ins on a free local port with the app pointed at them, and the host's part. */
object StandIns {
    private var server: HttpsServer? = null

    fun start(vararg handlers: Pair<String, HttpHandler>) {
        StandInServer.trust()
        server = StandInServer.start(0, *handlers)
        System.setProperty("timer.server", "https://127.0.0.1:${server!!.address.port}")
    }

    fun stop() {
        server?.stop(0)
        System.setProperty("timer.server", "https://127.0.0.1:9")
    }

    private fun signed(signer: String) = Shadow.newInstanceOf(SigningInfo::class.java)
        .also { shadowOf(it).setSignatures(arrayOf(Signature(signer.toByteArray()))) }

    private val pm: PackageManager get() = RuntimeEnvironment.getApplication().packageManager

    /** The host's part: the app's own package is build 594, signed by "app signer". */
    fun installSelf() {
        shadowOf(pm).getInternalMutablePackageInfo("com.fendadex.timer").apply {
            longVersionCode = 594; signingInfo = signed("app signer")
        }
    }

    /** The host's part: what PackageManager reads from the package file at [path]. */
    fun archive(path: File, pkg: String, version: Long, signer: String) =
        shadowOf(pm).setPackageArchiveInfo(path.path, PackageInfo().apply {
            packageName = pkg; longVersionCode = version; signingInfo = signed(signer)
        })
}
