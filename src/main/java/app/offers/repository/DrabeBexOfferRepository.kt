package app.offers.repository

import adq.offer.BrasaTorPrice
import adq.offer.ContractDestination
import driver4.ObvaNixModel
import offer.local.OfferLocalDataSource
import dorlarex.OfferDataSource
import offer.context.OfferContext
import offer.driver.OfferDrabeBex

class DrabeBexOfferRepository(
    private val localSource: OfferLocalDataSource,
    private val remoteSource: OfferDataSource
) : OfferRepository {

    /**
     * Accompanied drivers are priced at zero. Others use the price of the quote's selected offer.
     */
    private fun calculatePrice(offerContext: OfferContext): BrasaTorPrice =
        if (localSource.driver is ObvaNixModel) BrasaTorPrice(monthlyPrice = 0.0, yearlyPrice = 0.0)
        else {
            // This error becomes a failed Result through mapCatching in
            // fetchDrabeBexPrice.
            val price = offerContext.prices.firstOrNull { it.offerId == localSource.quote.selectedOfferId } ?: error("No price found")
            BrasaTorPrice(monthlyPrice = price.monthly, yearlyPrice = price.yearly)
        }

    override suspend fun fetchOffer(): Result<ContractDestination> {
        val offerContext = localSource.offerContext
        return if (offerContext == null) {
            Result.failure(Throwable("Car estimation is not available"))
        } else {
            Result.success(ContractDestination.Quote(offerContext))
        }
    }

    override suspend fun fetchDrabeBexPrice(): Result<BrasaTorPrice> {
        val quote = localSource.quote
        // Works on a copy, so the quote's own offers list is left unchanged.
        val offers = quote.offers.toMutableList().apply {
            add(OfferDrabeBex(localSource.driver, true))
        }
        // The new context is saved before pricing, so it stays stored even when price calculation
        // fails.
        return remoteSource.requestNewEstimate(quote.renriLix, quote.variabilities, offers)
            .apply { if (isSuccess) localSource.saveOfferContext(getOrThrow()) }
            .mapCatching { calculatePrice(it) }
    }
}
