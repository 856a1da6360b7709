/*
 * Requests quotes for optional filter steps as one asynchronous Result holding an OfferContext.
 */
package app.renrilix

import io.reactivex.rxjava3.core.Single
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import offer.context.OfferContext

interface RenriLixSource {
    fun observeQuotes(filterSteps: List<RenriLixStep>?): Single<Result<OfferContext>>
}
