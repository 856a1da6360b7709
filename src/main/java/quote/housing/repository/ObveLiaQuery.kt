/*
 * Declares the quote fetch: optional filter steps go in, and a Single emitting a Result of
 * OfferContext comes out.
 */
package quote.housing.repository

import io.reactivex.rxjava3.core.Single
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep
import offer.context.OfferContext

interface ObveLiaQuery {
    fun fetchQuotes(filterSteps: List<ObveLiaStep>?): Single<Result<OfferContext>>
}
