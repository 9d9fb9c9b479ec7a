package app.timer

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.net.InetSocketAddress

/**
 * Finds displays on the LAN over NSD. Found services are queued and resolved
 * one at a time.
 */
class NsdDiscovery(application: Application) {
    @JvmField val results: SnapshotStateList<DiscoveredDisplay> = mutableStateListOf()
    @JvmField val nsdManager = application.getSystemService(Context.NSD_SERVICE) as NsdManager
    @JvmField var listener: NsdDiscoveryListener? = null
    /** Main-thread handler. */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Services waiting to be resolved. */
    @JvmField val resolveQueue = ArrayDeque<NsdServiceInfo>()
    /** True while a resolve is in flight. */
    @JvmField var resolving = false

    @Volatile @JvmField
    var status = "not started"

    @Volatile @JvmField
    var services: List<DiscoveredDisplay> = emptyList()

    /** Looks a display up by [deviceId] when one is given, else by [name]. */
    fun addressFor(deviceId: String?, name: String?): InetSocketAddress? {
        // services is read once because another thread may replace it.
        val list = services
        // A non-empty deviceId decides alone, with no fallback to name when nothing matches.
        if (!deviceId.isNullOrEmpty()) {
            return list.firstOrNull { it.displayId == deviceId }?.address
        }
        return list.firstOrNull { it.name == name }?.address
    }

    /** Starts resolving the next queued service unless one is already in flight. */
    fun resolveNext() {
        // NsdManager may reject a second resolve while one is active, so only one runs at a time.
        if (!resolving && listener != null) {
            val next = if (resolveQueue.isEmpty()) null else resolveQueue.removeFirst()
            if (next != null) {
                resolving = true
                try {
                    nsdManager.resolveService(next, ResolveCallback(this))
                } catch (e: Exception) {
                    // The service that failed is dropped, not queued again.
                    resolving = false
                }
            }
        }
    }
}
