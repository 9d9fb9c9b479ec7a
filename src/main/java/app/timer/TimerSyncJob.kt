package app.timer

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: while a press lasts, [running] is true and [body] runs in a
 * job on [scope]; once the press ends the job is cancelled and the flag
 * cleared.
 */
class TimerSyncJob(
    private val scope: CoroutineScope,
    private val running: MutableState<Boolean>,
    private val body: () -> Unit,
) {
    suspend fun run(pressScope: PressGestureScope, offset: Offset) {
        running.value = true
        val job = scope.launch { body() }
        pressScope.tryAwaitRelease()
        // body is a plain function, so cancelling cannot interrupt it once it has begun.
        job.cancel()
        running.value = false
    }
}
