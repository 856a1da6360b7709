/*
 * Lets only one session run at a time per shared reference. A new session is published into the
 * AtomicReference, the one it displaced is cancelled, and the reference is emptied when the
 * session ends unless a newer session has already taken it.
 */
package ui.common

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin

object SessionMutex {

    class SessionHolder<T>(val job: Job, val value: T)

    fun <T> createSessionReference(): AtomicReference<SessionHolder<T>?> =
        AtomicReference<SessionHolder<T>?>(null).asSessionReference()

    private fun<T> AtomicReference<SessionHolder<T>?>.asSessionReference(): AtomicReference<SessionHolder<T>?> = this

    fun currentSessionValue(session: AtomicReference<*>): Any? = (session.get() as SessionHolder<*>?)?.value

    // The previous session's job is cancelled and awaited before the new session's block runs.
    suspend fun <T, R> AtomicReference<SessionHolder<T>?>.withSessionCancellingPrevious(
        createValue: (CoroutineScope) -> T,
        block: suspend (T) -> R
    ): R = coroutineScope {
        // The job is the coroutineScope's own job, so cancelling it from a later session cancels
        // this block.
        val proposedSession = SessionHolder(
            job = coroutineContext.job,
            value = createValue(this)
        )
        val previousSession = getAndSet(proposedSession)
        previousSession?.job?.cancelAndJoin()
        try {
            block(proposedSession.value)
        } finally {
            // compareAndSet clears the reference only while it still holds this session; a newer
            // session that replaced it stays in place.
            compareAndSet(proposedSession, null)
        }
    }
}
