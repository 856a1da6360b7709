package app.ui.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged

@ExperimentalCoroutinesApi
class FlowStateFlow<T>(
    private val flow: Flow<T>,
    private val produceValue: () -> T,
) : StateFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val job = currentCoroutineContext()[Job]

        flow.distinctUntilChanged().collect(collector)

        // Keeps the collection alive until the collecting job is cancelled
        while (true) job?.ensureActive()
    }

    /**
     * Computed on every read by produceValue and never cached, so it may differ from the last
     * emitted item.
     */
    override val value: T
        get() = produceValue()

    /**
     * Always one element, the current value.
     */
    override val replayCache: List<T>
        get() = listOf(value)
}
