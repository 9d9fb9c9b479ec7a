package com.fendadex.timer.launch

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.fendadex.timer.MainActivity
import com.fendadex.timer.StandIns
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller

/**
 * Not a test: the start command (tools/start.sh). Runs MainActivity under Robolectric and takes
 * typed commands on standard input; between them the main looper and the Compose clock follow
 * the real clock, so the app's handlers, threads and sockets run in real time.
 * Arguments: [data folder] [server, e.g. https://127.0.0.1:8443]; TIMER_SERVER, TIMER_TRUST
 * (a PEM certificate the stand-in servers use), TIMER_LANG (e.g. cs) and TIMER_UPDATES (the update
 * stand-in's folder) may come from the environment.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("timer.data", File(args.getOrElse(0) { "data" }).absolutePath)
        (args.getOrNull(1) ?: System.getenv("TIMER_SERVER"))?.let { System.setProperty("timer.server", it) }
        System.getenv("TIMER_TRUST")?.let { trust(File(it)) }
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    private fun trust(pem: File) {
        val ks = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null) }
        ks.setCertificateEntry("stand-in", CertificateFactory.getInstance("X.509").generateCertificate(pem.inputStream()))
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
        val ctx = SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }
        SSLContext.setDefault(ctx)
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.socketFactory)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp", shadows = [HostSession::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Session {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun realNow() = Instant.now().toEpochMilli()

    @Test
    fun run() {
        // The app's own folders (prefs, files, cache) are links into the data folder, so a second
        // start with the same folder finds what the first one stored.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val data = File(System.getProperty("timer.data")!!)
        for (name in listOf("shared_prefs", "files", "cache")) {
            val target = File(data, name).apply { mkdirs() }
            val link = File(app.dataDir, name)
            link.deleteRecursively()
            Files.createSymbolicLink(link.toPath(), target.toPath())
        }
        val inbox = LinkedBlockingQueue<String>()
        Thread({ generateSequence(::readLine).forEach { inbox.put(it) }; inbox.put("quit") }, "stdin").apply { isDaemon = true }.start()
        compose.mainClock.autoAdvance = false
        val looper = shadowOf(Looper.getMainLooper())
        // Robolectric's clock (SystemClock, System.currentTimeMillis in the app) only moves when
        // the looper is advanced; start it at the real time and move it with the real time.
        val lag = realNow() - System.currentTimeMillis()
        if (lag > 0) looper.idleFor(lag, TimeUnit.MILLISECONDS)
        System.getenv("TIMER_LANG")?.let { RuntimeEnvironment.setQualifiers("+$it") } // e.g. cs: the device language
        // The host's part for updates: the app is installed as build 594 with its own signer, and a
        // downloaded update reads as the highest <version>-<build>.apk of the update stand-in's folder.
        StandIns.installSelf()
        System.getenv("TIMER_UPDATES")?.let { dir ->
            File(dir).list()?.mapNotNull { Regex(".+-(\\d+)\\.apk").matchEntire(it)?.groupValues?.get(1)?.toLong() }?.maxOrNull()
                ?.let { StandIns.archive(File(app.cacheDir, "timer-update.apk"), app.packageName, it, "app signer") }
        }
        // The device's part: its ANDROID_ID, made once per data folder and kept there (two folders, two devices).
        val androidId = File(data, "android_id").apply { if (!exists()) writeText("%016x".format(java.security.SecureRandom().nextLong())) }.readText()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, androidId)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The system window the app opened last (an activity, a permission request), until `grant`
        // or `deny` answers it as a person would.
        var asked: Intent? = null
        val names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        fun system() = shadowOf(app).nextStartedActivity?.let {
            asked = it; println("system: ${it.action} ${it.dataString ?: it.getStringArrayExtra(names)?.joinToString() ?: ""}")
        }
        fun answer(yes: Boolean) {
            val window = asked ?: error("no system window is open")
            when (window.action) {
                "android.content.pm.action.REQUEST_PERMISSIONS" -> {
                    val asks = window.getStringArrayExtra(names)!!
                    if (yes) shadowOf(app).grantPermissions(*asks)
                    shadowOf(activity).receiveResult(window, Activity.RESULT_OK, Intent().putExtra(names, asks)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asks.size) { if (yes) 0 else -1 }))
                }
                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES -> {
                    shadowOf(app.packageManager).setCanRequestPackageInstalls(yes)
                    shadowOf(activity).receiveResult(window, Activity.RESULT_CANCELED, null)
                }
                HostSession.CONFIRM -> {
                    HostSession.status(if (yes) PackageInstaller.STATUS_SUCCESS else PackageInstaller.STATUS_FAILURE_ABORTED)
                    if (yes) app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
                }
            }
            asked = null
        }
        var last = realNow()
        var waitUntil = 0L
        fun pump() {
            val now = realNow()
            val step = now - last
            last = now
            if (step > 0) {
                looper.idleFor(step, TimeUnit.MILLISECONDS)
                compose.mainClock.advanceTimeBy(step)
            }
        }
        println("ready")
        while (true) {
            pump()
            system()
            if (realNow() < waitUntil) { Thread.sleep(15); continue }
            val line = inbox.poll(15, TimeUnit.MILLISECONDS)?.trim() ?: continue
            val cmd = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                when (cmd) {
                    "" -> {}
                    "tap" -> (if (rest.isEmpty()) compose.onAllNodes(isRoot())[0] else node(rest, SemanticsActions.OnClick)).performClick()
                    "hold" -> node(rest, null).run { // a press held for a second (the controls that ask to be held)
                        val window = generateSequence(fetchSemanticsNode()) { it.parent }.last().id
                        performTouchInput { down(center) }
                        val end = realNow() + 1000
                        while (realNow() < end) { pump(); Thread.sleep(15) }
                        // Lifted in the control's window: the control itself may have changed meanwhile ("Next: …" → "Next").
                        compose.onAllNodes(isRoot() and SemanticsMatcher("its window") { it.id == window })[0].performTouchInput { up() }
                    }
                    "type" -> node(rest.substringBefore('=').trim(), SemanticsActions.SetText, true)
                        .performTextReplacement(rest.substringAfter('=', "").trim())
                    "wait" -> waitUntil = realNow() + (rest.toDouble() * 1000).toLong()
                    "screen" -> {
                        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { dump(it, "") }
                        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
                            println("notification \"${it.extras.getString("android.title")}\" / \"${it.extras.getString("android.text")}\"")
                        }
                    }
                    "grant", "deny" -> answer(cmd == "grant")
                    "shot" -> {
                        // Every window (the activity, then dialogs and sheets) drawn where it sits.
                        val root = activity.window.decorView
                        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        for (view in windows()) {
                            // Robolectric lays no window out on the screen: place it by its gravity
                            // (dialogs are centred) and dim what is behind, as Android does.
                            val lp = view.layoutParams as? WindowManager.LayoutParams
                            val g = lp?.gravity ?: Gravity.CENTER
                            val x = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) { Gravity.LEFT -> 0; Gravity.RIGHT -> root.width - view.width; else -> (root.width - view.width) / 2 }
                            val y = when (g and Gravity.VERTICAL_GRAVITY_MASK) { Gravity.TOP -> 0; Gravity.BOTTOM -> root.height - view.height; else -> (root.height - view.height) / 2 }
                            if (view !== root && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(((lp.dimAmount * 255).toInt() shl 24))
                            canvas.save(); canvas.translate(x.toFloat(), y.toFloat()); view.draw(canvas); canvas.restore()
                        }
                        FileOutputStream(rest.ifEmpty { "screen.png" }).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    "quit" -> return
                    else -> println("commands: tap [TEXT] | hold TEXT | type LABEL = TEXT | wait SECONDS | screen | shot FILE.png | grant | deny | quit")
                }
                println("ok $cmd")
            } catch (e: Throwable) {
                println("failed: $line: ${e.message?.lineSequence()?.take(2)?.joinToString(" ")}")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<android.view.View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<android.view.View>
    }

    /**
     * The node a person means by [text]: one whose text or label is [text], else one that contains it;
     * `TEXT #N` the N-th that matches, `#N` alone the N-th control that takes the command (as `screen` lists them).
     */
    private fun node(text: String, action: SemanticsPropertyKey<*>?, field: Boolean = false) =
        (numbered(text, action, field) ?: listOf(false, true).map { part ->
            compose.onAllNodes((hasText(text, part) or hasContentDescription(text, part)) and (if (action == null) SemanticsMatcher("any") { true } else SemanticsMatcher.keyIsDefined(action))
                and (if (field) hasSetTextAction() else SemanticsMatcher("any") { true }))
        }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() }?.let { found -> // the topmost window's (a dialog covers what is below)
            val top = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last().layoutInfo
            found[found.fetchSemanticsNodes().indexOfFirst { n -> generateSequence(n) { it.parent }.last().layoutInfo === top }.coerceAtLeast(0)]
        }
            .let { it ?: (if (action == SemanticsActions.OnClick) beside(text) else null) ?: error("nothing on screen matches") })
            .also { compose.mainClock.autoAdvance = true; runCatching { it.performScrollTo() }; compose.mainClock.autoAdvance = false } // below the fold: scrolled to first, as a person would

    private fun numbered(spec: String, action: SemanticsPropertyKey<*>?, field: Boolean): SemanticsNodeInteraction? {
        val (text, n) = Regex("(.*?) ?#(\\d+)").matchEntire(spec)?.destructured ?: return null
        val any = SemanticsMatcher("any") { true }
        return listOf(false, true).map { part ->
            compose.onAllNodes((if (text.isEmpty()) any else hasText(text, part) or hasContentDescription(text, part))
                and (if (action == null) any else SemanticsMatcher.keyIsDefined(action)) and (if (field) hasSetTextAction() else any))
        }.firstOrNull { it.fetchSemanticsNodes().size >= n.toInt() }?.get(n.toInt() - 1) ?: error("nothing on screen matches")
    }

    /** A row's own control when its label is plain text (a switch beside "Small clock in the corner"). */
    private fun beside(text: String) = compose.onAllNodes(hasText(text, true)).fetchSemanticsNodes().firstNotNullOfOrNull { label ->
        label.parent?.children?.dropWhile { it.id != label.id }?.firstOrNull { SemanticsActions.OnClick in it.config }
    }?.let { control -> compose.onAllNodes(SemanticsMatcher("beside \"$text\"") { it.id == control.id })[0] }

    private fun dump(node: SemanticsNode, indent: String) {
        val c = node.config
        val parts = mutableListOf<String>()
        c.getOrNull(SemanticsProperties.Role)?.let { parts += it.toString().lowercase() }
        c.getOrNull(SemanticsProperties.EditableText)?.let { parts += "field \"${it.text}\"" }
        c.getOrNull(SemanticsProperties.Text)?.let { t -> parts += t.joinToString(" / ") { "\"${it.text}\"" } }
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "[" + it.joinToString(" / ") + "]" }
        if (SemanticsActions.OnClick in c) parts += "tappable"
        if (SemanticsProperties.Disabled in c) parts += "disabled"
        if (c.getOrNull(SemanticsProperties.Selected) == true || c.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On) parts += "selected"
        if (parts.isNotEmpty()) println(indent + parts.joinToString(" "))
        node.children.forEach { dump(it, if (parts.isEmpty()) indent else "$indent  ") }
    }
}

/**
 * The host's package installer: a committed session asks the person to confirm it (Android's install
 * window, which `grant` or `deny` answers) instead of Robolectric's empty status at once.
 */
@Implements(PackageInstaller.Session::class)
class HostSession : ShadowPackageInstaller.ShadowSession() {
    @Implementation
    override fun commit(statusReceiver: IntentSender) {
        committed = statusReceiver
        status(PackageInstaller.STATUS_PENDING_USER_ACTION)
    }

    companion object {
        const val CONFIRM = "android.content.pm.action.CONFIRM_INSTALL"
        private var committed: IntentSender? = null

        /** Sends the committed session's [status] to the app's status receiver, as Android does. */
        fun status(status: Int) = committed!!.sendIntent(ApplicationProvider.getApplicationContext(), 0,
            Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
                .apply { if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) putExtra(Intent.EXTRA_INTENT, Intent(CONFIRM)) }, null, null)
    }
}
