/*
 * Builds a produce-state scope that sends every state read and write to the given MutableState and
 * adds a coroutine context.
 */
package app.ui.util

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Every MutableState member goes to state; this class only adds coroutineContext.
 */
private class CoroutineStateHolder<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext
) : ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // The empty block never resumes, so the call stays suspended until the coroutine is
            // cancelled, and then the finally block runs onDispose.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
