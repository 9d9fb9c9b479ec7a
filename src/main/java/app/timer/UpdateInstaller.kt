/*
 * Downloads, checks and installs an app update in the background while exposing its progress as
 * Compose state. startUpdate sets Downloading(0), then starts a worker thread that streams the APK
 * into the cache through download. It then checks the file with isValidUpdate and hands it to
 * install, which writes it into a PackageInstaller session and commits it with a broadcast to
 * UpdateReceiver. The worker never writes state directly; each change is posted to mainHandler.
 */
package app.timer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.fendadex.timer.R
import com.fendadex.timer.UpdateReceiver
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object UpdateInstaller {

    /**
     * The 300 MiB cap is checked twice: once against the declared length and again against the
     * running byte count, because the declared length may be missing or wrong.
     */
    private const val MAX_SIZE = 300L * 1024 * 1024
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val state: MutableState<UpdateState> = mutableStateOf(UpdateReady.INSTANCE)

    @JvmStatic fun setState(value: UpdateState) { state.value = value }

    @JvmStatic fun startUpdate(context: Context, info: UpdateInfo) {
        val appContext = context.applicationContext
        val current = state.value
        // A Ready or Failed state lets a new attempt start, while any call made after the next
        // line has set Downloading is ignored.
        if (current is Downloading || current is Installing) return
        setState(Downloading(0))

        Thread {
            try {
                // Every attempt reuses this one name, and outputStream truncates whatever an
                // earlier attempt left there.
                val cacheFile = File(appContext.cacheDir, "timer-update.apk")
                download(info.url, cacheFile) { progress ->
                    mainHandler.post { setState(Downloading(progress)) }
                }
                if (!isValidUpdate(appContext, cacheFile)) {
                    // The check's own message is shown, not the generic download failure below.
                    val message = appContext.getString(R.string.update_invalid_package)
                    mainHandler.post { setState(Failed(message)) }
                    return@Thread
                }
                install(appContext, cacheFile)
                // The state is posted only after commit returns; the install's own result arrives
                // later as the broadcast set up in install.
                mainHandler.post { setState(Installing.INSTANCE) }
            } catch (e: Exception) {
                // This also catches the IllegalStateException that error() throws for a bad HTTP
                // code or an oversized file.
                mainHandler.post(UpdateResultTask(1))
            }
        }.start()
    }

    @JvmStatic fun download(url: String, destination: File, onProgress: (Int) -> Unit) {
        val connection = URL(FendaDexHelpers.serverUrl(url)).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        // A refused answer disconnects before it throws.
        if (connection.responseCode != 200) { connection.disconnect(); error("HTTP ${connection.responseCode}") }
        // The value is -1 when the server sends no length, so the percentage below stays at 0.
        val total = connection.contentLengthLong
        if (total > MAX_SIZE) { connection.disconnect(); error("too large") }
        connection.inputStream.use { input ->
            destination.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var downloaded = 0L
                var lastReported = -1
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    downloaded += read
                    if (downloaded > MAX_SIZE) error("too large")
                    // For example, 1,000,000 of 2,000,000 bytes gives 50.
                    val percent = if (total > 0) (downloaded * 100 / total).toInt() else 0
                    // A callback runs only when the percentage changes, not after every 64 KiB
                    // read.
                    if (percent != lastReported) {
                        lastReported = percent
                        onProgress(percent)
                    }
                }
            }
        }
    }

    @JvmStatic fun isValidUpdate(context: Context, file: File): Boolean {
        val manager = context.packageManager
        // A null result means the file could not be parsed as a package.
        val archiveInfo = manager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES) ?: return false
        val currentInfo = manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        if (archiveInfo.packageName != context.packageName) return false
        // The version code must be strictly higher, so reinstalling the same version is rejected.
        if (archiveInfo.longVersionCode <= currentInfo.longVersionCode) return false
        val archiveSigs = signatures(archiveInfo)
        val currentSigs = signatures(currentInfo)
        // The empty case is rejected so that two unreadable signer sets don't compare equal;
        // otherwise the whole signer set must match.
        return archiveSigs.isNotEmpty() && archiveSigs == currentSigs
    }

    /**
     * The signature bytes become lists because arrays compare by identity, while lists compare by
     * content.
     */
    fun signatures(info: PackageInfo): Set<List<Byte>> =
        info.signingInfo?.apkContentsSigners
            ?.map { sig -> sig.toByteArray().toList() }?.toSet()
            ?: emptySet()

    @JvmStatic fun install(context: Context, file: File) {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // This only asks for no user prompt; the system decides whether to show one.
                setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            }
        }
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("timer", 0, file.length()).use { out ->
                file.inputStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                    }
                }
                // Data is flushed to disk before the session is committed.
                session.fsync(out)
            }
            val intent = Intent(context, UpdateReceiver::class.java).setAction("com.fendadex.timer.UPDATE_STATUS")
            val flags =
                PendingIntent.FLAG_UPDATE_CURRENT or
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
            // Using sessionId as the request code gives each session its own PendingIntent, rather
            // than replacing an earlier one.
            session.commit(
                PendingIntent.getBroadcast(context, sessionId, intent, flags).intentSender
            )
        }
    }
}
