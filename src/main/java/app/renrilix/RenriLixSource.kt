package app.renrilix

import I80.v_2
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import offer.context.OfferContext

interface RenriLixSource {
    /**
     * Quotes are wrapped in Result. A null filterSteps is passed through unchanged.
     */
    fun observeQuotes(filterSteps: List<RenriLixStep>?): v_2<Result<OfferContext>>
}
