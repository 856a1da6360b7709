package app.work.timeout

import D2.v_2
import androidx.work.impl.A_2
import androidx.work.impl.O_2
import java.util.concurrent.TimeUnit

class WorkTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: v_2,
    private val launcher: O_2,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {

    private val lock = Any()

    private val runnablesByToken = mutableMapOf<A_2, Runnable>()

    private fun onTimeout(token: A_2) {
        launcher.d(token, 3)
    }

    fun cancel(token: A_2) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = runnablesByToken.remove(token)
        }
        // Unknown or already-cancelled tokens do nothing; the scheduler call runs outside the
        // lock.
        runnable?.also {
            runnableScheduler.a(runnable)
        }
    }

    fun start(token: A_2) {
        val runnable = Runnable { onTimeout(token) }
        synchronized(lock) {
            // Another start with the same token replaces the stored runnable.
            runnablesByToken[token] = runnable
        }
        // Stops the work once timeoutMs milliseconds have passed.
        runnableScheduler.b(timeoutMs, runnable)
    }
}
