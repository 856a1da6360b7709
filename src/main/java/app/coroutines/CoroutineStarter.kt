/*
 * Starts a coroutine by intercepting it and passing the intercepted continuation, with
 * Result.success(Unit), to DispatchedContinuationKt.b. If starting throws, the failure is first
 * delivered to a completion and then rethrown to the caller. startCoroutineFatal works on a
 * continuation that has already been created, while startCoroutine first creates one from a
 * receiver and a block.
 */
package app.coroutines

import kotlinx.coroutines.internal.DispatchedContinuationKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/** Starts coroutines through their interceptor; a failure thrown while starting is reported to the completion, then rethrown. */
object CoroutineStarter {

    @JvmStatic
    fun startCoroutineFatal(
        coroutine: Continuation<Unit>,
        fatalCompletion: Continuation<*>
    ) {
        try {
            val d = coroutine.intercepted()
            DispatchedContinuationKt.b(d, Result.success(Unit))
        } catch (e: Throwable) {
            fatalCompletion.resumeWith(Result.failure(e))
            throw e
        }
    }

    /**
     * This never returns normally, because it ends by rethrowing e.
     */
    private fun handleFatal(completion: Continuation<*>, e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }

    @JvmStatic
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        try {
            // Creation and interception both run inside the try, so a throw from either one is
            // reported to completion.
            val d = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            DispatchedContinuationKt.b(d, Result.success(Unit))
        } catch (e: Throwable) {
            handleFatal(completion, e)
        }
    }
}
