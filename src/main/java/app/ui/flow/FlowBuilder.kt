/*
 * Assembles the variability-edit screen as a chain: the edit context and variabilities feed a
 * ContextualQuoteBuilder, a DelegatingDataSource wraps it, and the VariabilityViewModel uses that
 * source with the optional navigation listener. The fragment then receives the context, view model
 * and tracker.
 */
package app.ui.flow

import analytics.EventHandler
import app.data.local.DelegatingDataSource
import app.insurance3.Variability
import app.offer.variability3.OfferVariabilityEditFragment
import app.quote.model.ContextualQuoteBuilder
import app.variability.callbacks.VariabilityListener
import offer.variability.OfferEditContext
import variability2.VariabilityViewModel

object FlowBuilder {
    fun build(
        context: OfferEditContext,
        variabilities: List<Variability>,
        navigation: VariabilityListener?,
        tracker: EventHandler
    ): OfferVariabilityEditFragment {
        val quoteBuilder = ContextualQuoteBuilder(context, variabilities)
        val dataSource = DelegatingDataSource(quoteBuilder)
        val viewModel = VariabilityViewModel(navigation, dataSource)
        return OfferVariabilityEditFragment.create(context, viewModel, tracker)
    }
}
