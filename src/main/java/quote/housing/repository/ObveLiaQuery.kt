package quote.housing.repository

import I80.v_2
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import offer.context.OfferContext

interface ObveLiaQuery {
    /**
     * filterSteps may be null, and each OfferContext arrives wrapped in Result.
     */
    fun fetchQuotes(filterSteps: List<ObveLiaStep>?): v_2<Result<OfferContext>>
}
