/*
 * Loads Lottie compositions from raw resources and caches them in a thread-safe map keyed by
 * resource id. getComposition can then return them synchronously, or null before a preload of that
 * id succeeds. preload wraps the task's success and failure callbacks into a suspending call that
 * resumes with a Result.
 */
package app.helpers

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.firebase.Firebase

object LottiePreloader {
    private val cache: ConcurrentHashMap<Int, LottieComposition> = ConcurrentHashMap()

    fun getComposition(rawResId: Int): LottieComposition? = cache[rawResId]

    suspend fun preload(context: Context, resId: Int): Result<Unit> = suspendCancellableCoroutine { continuation ->
        if (cache.containsKey(resId)) {
            // Guards against resuming a cancelled continuation.
            if (continuation.isActive) {
                continuation.resume(Result.success(Unit))
            }
            return@suspendCancellableCoroutine
        }

        val task = LottieCompositionFactory.fromRawRes(context, resId)
        lateinit var successListener: LottieListener<LottieComposition>
        // Still null if the task reports its result while the success listener is being registered
        var failureListener: LottieListener<Throwable>? = null
        // Detaches both listeners so the task holds no reference to this coroutine, then caches
        // the composition before resuming.
        successListener = LottieListener { composition ->
            task.removeListener(successListener)
            failureListener?.let { task.removeFailureListener(it) }
            cache[resId] = composition

            if (continuation.isActive) {
                continuation.resume(Result.success(Unit))
            }
        }
        failureListener = LottieListener { throwable ->
            task.removeFailureListener(failureListener)
            task.removeListener(successListener)
            // Skipped when the caller was cancelled, so a late failure is neither recorded nor
            // resumed.
            if (continuation.isActive) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                continuation.resume(Result.failure(throwable))
            }
        }
        task.addListener(successListener)
        task.addFailureListener(failureListener)
    }
}
