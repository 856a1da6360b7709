/*
 * Bridges a coroutine Deferred to a ListenableFuture. The adapter passes a completer to a
 * completion handler on the Deferred, and that handler settles the future with the value, the
 * exception or a cancellation.
 */
package app.coroutines.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Exposes this [Deferred] as a [ListenableFuture]; [tag] is used as the future's debug label.
 */
fun <T> Deferred<out T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        this.invokeOnCompletion(
            CompletionListener(completer, this)
        )
        // The returned tag only labels the future for debugging.
        tag
    }
}

private class CompletionListener<T>(
    private val completer: CallbackToFutureAdapter.Completer<T>,
    private val deferred: Deferred<out T>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            // Cancellation maps to a cancelled future, not a failed one.
            if (e is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(e)
            }
        } else {
            // A null cause means the Deferred completed normally, so its result is available here.
            completer.set(deferred.getCompleted())
        }
    }
}
