/*
 * A flow collector that calls onMoreRequested for each true value it receives and ignores false
 * values.
 */
package app.compose.scroll

import kotlinx.coroutines.flow.FlowCollector

internal class BottomReachedCollector(
    private val onMoreRequested: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) onMoreRequested()
    }
}
