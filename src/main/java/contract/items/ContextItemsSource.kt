package contract.items

import app.needhelp.PSNeedHelpViewState
import app.pricing.context.PricingSource

/**
 * The need-help screen's state, built afresh from the source's texts and questions on each call.
 */
class ContextItemsSource(private val source: PricingSource) {

    fun getState(): PSNeedHelpViewState = PSNeedHelpViewState(source.create())
}
