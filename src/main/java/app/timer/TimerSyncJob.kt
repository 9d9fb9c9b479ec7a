package app.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Press handler: while a press lasts, [running] is true and [body] runs in a
 * job on [scope]; once the press ends the job is cancelled and the flag
 * cleared.
 */
class TimerSyncJob(
    private val scope: CoroutineScope,
    private val running: i0.z0_2,
    private val body: () -> Unit,
) {
    suspend fun run(pressScope: p.t0_2, offset: a1.b_2) {
        running.value = true
        val job = scope.launch { body() }
        pressScope.f()
        // body is a plain function, so cancelling cannot interrupt it once it has begun.
        job.cancel()
        running.value = false
    }
}
