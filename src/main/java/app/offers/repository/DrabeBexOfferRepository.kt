/*
 * Serves the stored offer context and requests new estimates remotely. Each returned context is
 * saved locally before it is reduced to the selected offer's price.
 */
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
     * An ObvaNixModel driver always yields a zero monthly and yearly price. Other drivers take the
     * price whose id matches the quote's selected offer.
     */
    private fun calculatePrice(offerContext: OfferContext): BrasaTorPrice =
        if (localSource.driver is ObvaNixModel) BrasaTorPrice(monthly = 0.0, yearly = 0.0)
        else {
            // This error becomes a failed Result through mapCatching in
            // fetchDrabeBexPrice.
            val price = offerContext.prices.firstOrNull { it.id == localSource.quote.selectedOffer } ?: error("No price found")
            BrasaTorPrice(monthly = price.monthly, yearly = price.yearly)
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
        // Copies the additional drivers and appends the main driver, flagged true, last; the
        // quote's own list is left unchanged.
        val offers = quote.additionalDrivers.toMutableList().apply {
            add(OfferDrabeBex(localSource.driver, true))
        }
        // The context is saved before the price is computed, so it stays stored even if no
        // matching price is found.
        return remoteSource.requestNewEstimate(quote.carDeclaration, quote.variabilities, offers)
            .apply { if (isSuccess) localSource.saveOfferContext(getOrThrow()) }
            .mapCatching { calculatePrice(it) }
    }
}
