package app.rx

import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.rx3.await

/** Waits for the single's result; an error it signals comes back as a failed Result instead of being thrown. */
suspend fun <T> Single<Result<T>>.awaitResult(): Result<T> =
    try {
        await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
