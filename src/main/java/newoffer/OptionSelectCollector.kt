/*
 * Maps each emitted page index to that option's id and passes it to the selection callback.
 */
package newoffer

import kotlinx.coroutines.flow.FlowCollector

internal class OptionSelectCollector(
    private val onSelectClick: (String) -> Unit,
    private val viewData: OfferHeaderViewData,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onSelectClick(viewData.options[value].id)
    }
}
