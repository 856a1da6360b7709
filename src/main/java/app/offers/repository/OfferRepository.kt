/*
 * Contract for fetching the offer destination and the driver price as Results.
 */
package app.offers.repository

import adq.offer.BrasaTorPrice
import adq.offer.ContractDestination

interface OfferRepository {
    suspend fun fetchOffer(): Result<ContractDestination>
    suspend fun fetchDrabeBexPrice(): Result<BrasaTorPrice>
}
