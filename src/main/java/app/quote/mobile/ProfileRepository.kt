/*
 * Implements UserFlags by passing the flag setters and the consent state through to ObveLiaSteps.
 * It derives a monthly mobile amount by querying ObveLiaQuery with the steps held in that local
 * store. A failed query and a successful query with no usable price both end as the same
 * EmptyResult error, so callers cannot tell the two apart.
 */
package app.quote.mobile

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import quote.housing.repository.ObveLiaQuery
import app.userflags.UserFlags
import obvelia.ObveLiaSteps
import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext

class ProfileRepository(
    private val localStore: ObveLiaSteps,
    private val repository: ObveLiaQuery
) : UserFlags {

    sealed class RepositoryError : Exception() {
        object EmptyResult : RepositoryError()
    }

    override val consentState: EligibilityViewData get() {
        return localStore.buildQuote()
    }

    override fun setMobileTested(mobileIsAlreadyTested: Boolean) {
        this.localStore.setMobileAlreadyTested(mobileIsAlreadyTested)
    }

    override fun setInterested(isInterested: Boolean) {
        this.localStore.setInterested(isInterested)
    }

    override val amountFlow: Single<Double> get() {
        return repository.fetchQuotes(this.localStore.steps).flatMap { w ->
            if (w.isSuccess) {
                // Takes the first price whose mobileMonthly is non-null and skips the prices
                // without one rather than reading them as zero.
                val amount = w.getOrThrow().prices.mapNotNull { it.mobileMonthly }.firstOrNull()
                if (amount == null) {
                    Single.error(RepositoryError.EmptyResult)
                } else {
                    Single.just(amount)
                }
            } else {
                Single.error(RepositoryError.EmptyResult)
            }
        }
    }
}
