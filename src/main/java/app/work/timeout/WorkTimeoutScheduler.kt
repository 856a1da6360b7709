/*
 * Arms a timer per token that asks the launcher to stop the work after timeoutMs, which is 90
 * minutes by default. start records the runnable under its token, and a later cancel removes and
 * unschedules it; the lock guards only the map, so the scheduler is called outside it.
 */
package app.work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {

    private val lock = Any()

    private val runnablesByToken = mutableMapOf<StartStopToken, Runnable>()

    private fun onTimeout(token: StartStopToken) {
        launcher.stopWorkWithReason(token, 3)
    }

    fun cancel(token: StartStopToken) {
        val runnable: Runnable?
        synchronized(lock) {
            // Because removal happens under the lock, a second cancel for the same token finds
            // nothing and does nothing.
            runnable = runnablesByToken.remove(token)
        }
        runnable?.also {
            runnableScheduler.cancel(runnable)
        }
    }

    fun start(token: StartStopToken) {
        val runnable = Runnable { onTimeout(token) }
        synchronized(lock) {
            runnablesByToken[token] = runnable
        }
        // Stops the work once timeoutMs milliseconds have passed.
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
