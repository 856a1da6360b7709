/*
 * Bridges a Google Play services Task into a coroutine. A task that has already finished is
 * answered at once. Otherwise a completion listener run on DirectExecutor resumes the coroutine on
 * the thread that completes the task.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Suspends until this [Task] completes. Returns its result, throws its exception, or throws
 * [CancellationException] if it was cancelled.
 */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationTokenSource: CancellationTokenSource?): T {

    // fast path
    if (isComplete) {
        // An exception takes precedence over cancellation, and cancellation takes precedence over
        // returning the result.
        return when {
            (exception != null) -> throw exception!!
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> result
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) { task ->
            when {
                task.exception != null -> cont.resumeWithException(task.exception!!)
                task.isCanceled -> cont.cancel()
                else -> cont.resume(task.result)
            }
        }
        // The Task is cancelled with the coroutine only when a token source is given, and await
        // passes null.
        if (cancellationTokenSource != null) cont.invokeOnCancellation { cancellationTokenSource.cancel() }
    }
}
