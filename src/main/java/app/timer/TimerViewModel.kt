package app.timer

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import java.io.File
import java.net.URL
import java.security.MessageDigest

/**
 * Holds the chosen device role and the timer engine or client that goes with
 * it. Only the role is persisted, to SharedPreferences.
 */
class TimerViewModel(application: Application) : AndroidViewModel(application) {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * null means no role has been chosen.
     */
    val roleState: MutableState<Any?> = mutableStateOf(null)

    // One resource per role; only the one for the active role is set.
    val timerState: MutableState<Any?> = mutableStateOf(null)
    val controllerState: MutableState<Any?> = mutableStateOf(null)
    val displayState: MutableState<Any?> = mutableStateOf(null)
    @JvmField val prefs = application.getSharedPreferences("FendaDexTimer", Context.MODE_PRIVATE)
    val timeoutState: MutableState<Any?> = mutableStateOf(null)
    val timeoutTask = Runnable { timeoutState.value = true }
    /** The update offered to the user; null when there is none or it was declined. */
    @JvmField val availableUpdate: MutableState<UpdateInfo?> = mutableStateOf(null)

    init {
        // A missing or unknown stored key leaves the model with no role.
        val saved = Role.entries.firstOrNull { it.key == prefs.getString("role", null) }
        if (saved != null) applyRole(saved)
        // Runs [timeoutTask] once, ten seconds after creation.
        mainHandler.postDelayed(timeoutTask, 10_000)
        // The update check, once per start: the description is fetched off the main thread and
        // BackgroundTask kind 2 offers it (or nothing, when it is missing or unusable).
        Thread {
            val json = try { URL(FendaDexHelpers.serverUrl("https://updates.example/api/v1/updates/timer-android")).readText() } catch (e: Exception) { "" }
            mainHandler.post(app.support.BackgroundTask(2, FendaDexHelpers.parseUpdateInfo(json), this))
        }.start()
    }

    override fun onCleared() {
        // Removes the pending timeout so it cannot fire after the model is cleared.
        mainHandler.removeCallbacks(timeoutTask)
        timer()?.stopAdvertising()
        controller()?.stopDiscovery()
        display()?.stopDiscovery()
    }

    fun applyRole(role: Role) {
        when (role) {
            Role.Controller -> {
                // A new or restored client starts discovery at once: its screen lists the displays
                // found, and a saved display is reconnected.
                val vm = ClientViewModel(getApplication(), "controller"); vm.startDiscovery(); controllerState.value = vm
            }
            Role.Display -> {
                val vm = ClientViewModel(getApplication(), "display"); vm.startDiscovery(); displayState.value = vm
            }
            Role.Timer -> {
                val ctx = getApplication<Application>()
                val androidId = try {
                    Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
                } catch (e: Exception) { null }
                // This is the same preferences file that holds the role.
                val storage = LicenseStorage(ctx.getSharedPreferences("FendaDexTimer", Context.MODE_PRIVATE), File(ctx.filesDir, ".timer-state"))
                // The id is the lowercase hex SHA-256 of a fixed prefix plus the lowercased
                // ANDROID_ID. It is null when that id is missing, empty or unreadable.
                val tm = LicenseManager(storage, FendaDexHelpers.getDeviceDisplayName(ctx),
                    androidId?.let { MessageDigest.getInstance("SHA-256").digest("fendadex-timer-trial-v1|android|${it.lowercase()}".toByteArray()).joinToString("") { b -> "%02x".format(b) } })
                val vm = TimerEngineHost(ctx, tm)
                val running = vm.startedState
                // The flag is set before the thread starts, so a repeated check sees the engine as
                // running.
                if (!(running.value as Boolean)) {
                    running.value = true
                    Thread(HostTask(vm, 3)).start()
                    vm.handler.post(vm.tickRunnable)
                }
                timerState.value = vm
                Thread(app.support.BackgroundTask(1, tm, vm)).start() // the licence check, off the main thread
            }
        }
        // The role is published only after its resource has been set.
        roleState.value = role
    }

    /** Switch device role. Re-selecting the current role does nothing; any other
     *  choice stops everything, resets and applies the new role. */
    fun setRole(role: Role?) {
        // Re-selecting the current role keeps its engine or client running. null is a no-op when
        // no role is set.
        if (role == currentRole()) return
        timer()?.stopAdvertising(); controller()?.stopDiscovery(); display()?.stopDiscovery()
        // Everything is cleared first, so at most one role resource is ever set.
        timerState.value = null; controllerState.value = null; displayState.value = null
        roleState.value = null
        if (role == null) {
            // Removing the key makes the next launch start with no role.
            prefs.edit().remove("role").apply()
            return
        }
        prefs.edit().putString("role", role.key).apply()
        applyRole(role)
    }

    fun controller(): ClientViewModel? = controllerState.value as ClientViewModel?

    fun timer(): TimerEngineHost? = timerState.value as TimerEngineHost?

    fun display(): ClientViewModel? = displayState.value as ClientViewModel?

    fun currentRole(): Role? = roleState.value as Role?
}
