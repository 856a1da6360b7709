/*
 * Presents a plain Flow as a StateFlow. Collectors receive the flow's values with consecutive
 * duplicates removed, while value and replayCache read the current value from the supplied
 * function.
 */
package app.ui.util

import kotlinx.coroutines.awaitCancellation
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
        flow.distinctUntilChanged().collect(collector)

        // Keeps the collection alive until the collecting job is cancelled
        awaitCancellation()
    }

    /**
     * The value is not cached; each read calls produceValue, so it can differ from the item a
     * collector last received.
     */
    override val value: T
        get() = produceValue()

    /**
     * Always holds exactly one element, computed fresh on each access.
     */
    override val replayCache: List<T>
        get() = listOf(value)
}
