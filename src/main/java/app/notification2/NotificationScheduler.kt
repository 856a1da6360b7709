/*
 * Schedules and cancels one-time WorkManager jobs that run NotificationWorker, each identified by
 * a unique work id. Scheduling turns the target LocalDateTime into an initial delay in seconds,
 * packs the notification as input data and enqueues with REPLACE, so a later call with the same id
 * supersedes the earlier one. Both operations suspend on the WorkManager operation's result future
 * through a private await bridge, then log success or failure instead of rethrowing.
 */
package app.notification2

import android.util.Log
import androidx.work.DirectExecutor
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import fr.melrovik.app.commons.notification.NotificationWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class NotificationScheduler(private val workManager: WorkManager) :
    NotificationSchedulerApi {

    companion object

    /**
     * Whole seconds from now until the receiver, negative for a past time; a target 90.5 seconds
     * ahead yields 90.
     */
    private fun LocalDateTime.secondsFromNow(): Long {
        return Duration.between(LocalDateTime.now(), this).seconds
    }

    // Suspends until the future completes, without blocking the calling thread.
    private suspend inline fun <R> ListenableFuture<R>.await(): R {
        // Fast path for an already completed future, unwrapping ExecutionException so callers see
        // the underlying cause.
        if (isDone) {
            try {
                return get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        }
        return suspendCancellableCoroutine { cont ->
            addListener({
                try {
                    cont.resume(get())
                } catch (throwable: Throwable) {
                    val cause = throwable.cause ?: throwable
                    // A cancelled future cancels the coroutine rather than resuming it with an
                    // error.
                    if (throwable is CancellationException) {
                        cont.cancel(cause)
                    } else {
                        cont.resumeWithException(cause)
                    }
                }
            }, DirectExecutor.INSTANCE)
            // Cancelling the waiting coroutine also cancels the future, without interrupting a
            // running task.
            cont.invokeOnCancellation { cancel(false) }
        }
    }

    override suspend fun scheduleNotification(workId: String, notification: Notification, time: LocalDateTime) {
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(time.secondsFromNow(), TimeUnit.SECONDS)
            .setInputData(notification.toWorkData())
            .build()
        try {
            // REPLACE drops any pending work under the same id and enqueues this request in its
            // place.
            workManager.beginUniqueWork(workId, ExistingWorkPolicy.REPLACE, request)
                .enqueue().result.await()
            Log.d("NotificationScheduler", "Success scheduling notification")
        } catch (ex: Exception) {
            Log.e("NotificationScheduler", "Error scheduling notification", ex)
        }
    }

    override suspend fun cancelNotification(workId: String) {
        Log.d("NotificationScheduler", "Cancelling notification")
        try {
            workManager.cancelUniqueWork(workId).result.await()
            Log.d("NotificationScheduler", "Success cancel")
        } catch (ex: Exception) {
            Log.e("NotificationScheduler", "Error while cancelling notification", ex)
        }
    }
}
