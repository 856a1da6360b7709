/*
 * Implements OfferRepository by confirming the local obvaNix against the local declaration's
 * contract id through the remote data source. A successful confirmation becomes a Wallet
 * destination for that same contract, and a failed Result passes through map unchanged.
 */
package app.amendment.obvanix

import adq.offer.BrasaTorPrice
import adq.offer.ContractDestination
import app.amendment.obvaNix.ObvaNixOfferDataSource
import app.offers.repository.OfferRepository
import declaration.DeclarationAndDriver

class AMDTObvaNixOfferRepository(
    private val local: DeclarationAndDriver,
    private val remote: ObvaNixOfferDataSource,
) : OfferRepository {

    override suspend fun fetchOffer(): Result<ContractDestination> {

        val contractId = local.declaration.contractId

        return remote.confirm(
            obvaNix = local.obvaNix,
            contractId = contractId
        ).map {
            ContractDestination.Wallet(contractId)
        }
    }

    override suspend fun fetchDrabeBexPrice(): Result<BrasaTorPrice> {
        return Result.success(BrasaTorPrice(0.0, 0.0))
    }
}
