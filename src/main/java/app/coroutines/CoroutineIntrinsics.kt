package app.coroutines

import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.CompletedExceptionally
import z90.K0_2
import z90.c1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.h_2

/**
 * Starts suspending blocks directly in the caller's frame, without dispatching them.
 */
object CoroutineIntrinsics {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R, T> runCoroutineDirect(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val d = h_2.a(completion)
        val result = try {
            val context = d.context
            // The state returned here is put back in the finally block, whether the block returns,
            // suspends or throws.
            val oldState = ThreadContextKt.i(context, null)
            try {
                h_2.b(d)
                block.startCoroutineUninterceptedOrReturn(receiver, d)
            } finally {
                ThreadContextKt.f(context, oldState)
            }
        } catch (e: Throwable) {
            // A throw while starting goes to d as a failure rather than to the caller; the return
            // skips the success path.
            d.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes d itself later, so resuming it here would complete it twice.
        if (result !== COROUTINE_SUSPENDED) {
            d.resumeWith(Result.success(result as T))
        }
    }

    @JvmStatic
    fun <T, R> awaitResult(
        self: ScopeCoroutine<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, self)
        } catch (e: Throwable) {
            // A synchronous throw is wrapped in CompletedExceptionally so it goes through the same K0 path as a
            // returned value.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = self.K0(result)
        // K0_2.b means the scope cannot complete yet, so the caller suspends.
        if (state === K0_2.b) return COROUTINE_SUSPENDED
        // rethrow the exception the scope completed with
        if (state is CompletedExceptionally) throw (state.a)
        return K0_2.h(state)
    }

    @JvmStatic
    fun <T, R> awaitResultCancellable(
        self: ScopeCoroutine<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, self)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = self.K0(result)
        if (state === K0_2.b) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) {
            val cause = state.a
            // a c1_2 raised for this very scope is not rethrown: the block's own outcome is used instead
            if (cause !is c1_2 || cause.a !== self) throw cause
            // The block's own failure is rethrown; otherwise its raw result is returned.
            if (result is CompletedExceptionally) throw result.a
            return result
        }
        return K0_2.h(state)
    }
}
