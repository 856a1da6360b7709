/*
 * Exposes mobile eligibility flags and the lowest monthly mobile price. Flag reads and writes go
 * to the local source, and prices come from the data repository's quotes.
 */
package app.eligibility.repository

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import io.reactivex.rxjava3.core.Single
import app.userflags.UserFlags as IQmobileEligibilityRepository
import app.renrilix.RenriLixSource as DataRepository
import renrilix.RenriLixSource as EligibilityLocalRepository
import offer.context.OfferContext

/**
 * Repository for mobile eligibility flags and the mobile offer amount.
 */
class TelreRixRepository(
    private val local: EligibilityLocalRepository,
    private val repository: DataRepository
) : IQmobileEligibilityRepository {

    override val consentState: EligibilityViewData
        get() = local.quote

    override fun setMobileTested(mobileIsAlreadyTested: Boolean) {
        local.setMobileTested(mobileIsAlreadyTested)
    }

    override fun setInterested(isInterested: Boolean) {
        local.setInterested(isInterested)
    }

    /**
     * Each read builds a new Single from the quotes for local.steps. On success, it takes the
     * smallest non-null mobileMonthly across the prices: 12.5, null and 9.9 give 9.9. Empty or
     * all-null prices, and a failed Result, both end in NoEligibilityData, so callers cannot tell
     * these cases apart.
     */
    override val amountFlow: Single<Double> get() = repository
        .observeQuotes(local.steps)
        .flatMap { result: Result<OfferContext> ->
            if (result.isSuccess) {
                result.getOrThrow().prices
                    .mapNotNull { it.mobileMonthly }.minOrNull()
                    ?.let { amount ->
                        Single.just(amount)
                    }
                    ?: Single.error(EligibilityError.NoEligibilityData)
            } else {
                Single.error(EligibilityError.NoEligibilityData)
            }
        }

    /**
     * A single object case, so callers can match it by identity.
     */
    sealed class EligibilityError : Exception() {
        object NoEligibilityData : EligibilityError()
    }
}
