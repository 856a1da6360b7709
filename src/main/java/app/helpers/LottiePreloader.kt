package app.helpers

import Q2.i_2
import Q2.t_2
import Q2.y_2
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Entries are only ever added, never removed, so a loaded composition stays cached for the life of
 * the process.
 */
object LottiePreloader {
    private val cache: ConcurrentHashMap<Int, i_2> = ConcurrentHashMap()

    fun getComposition(rawResId: Int): i_2? = cache[rawResId]

    /**
     * Cached ids resume at once without new work. Concurrent calls for one uncached id each start
     * a load, and the last one to finish overwrites the cache entry.
     */
    suspend fun preload(context: Context, resId: Int): Result<Unit> = suspendCancellableCoroutine { continuation ->
        if (cache.containsKey(resId)) {
            if (continuation.isActive) {
                continuation.resume(Result.success(Unit))
            }
            return@suspendCancellableCoroutine
        }

        val task = t_2.y(context, resId)
        // lateinit lets the listener refer to itself inside its own body.
        lateinit var successListener: y_2<i_2>
        // Still null if the task reports its result while the success listener is being registered
        var failureListener: y_2<Throwable>? = null
        successListener = y_2 { composition ->
            task.k(successListener)
            failureListener?.let { task.j(it) }
            cache[resId] = composition

            // Skips resuming once the coroutine is cancelled or already resumed.
            if (continuation.isActive) {
                continuation.resume(Result.success(Unit))
            }
        }
        failureListener = y_2 { throwable ->
            task.j(failureListener)
            task.k(successListener)
            if (continuation.isActive) {
                // A failure is reported only while the caller is still waiting, and is returned as
                // a Result rather than thrown.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                continuation.resume(Result.failure(throwable))
            }
        }
        task.d(successListener)
        task.c(failureListener)
    }
}
