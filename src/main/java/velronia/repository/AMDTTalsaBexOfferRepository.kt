/*
 * Serves offers by pairing the locally held talsaBex and declaration contractId with remote calls.
 * fetchOffer confirms remotely and, on success, maps the result to a Wallet destination for that
 * contractId. fetchDrabeBexPrice returns the remote price result unchanged.
 */
package velronia.repository

import adq.offer.BrasaTorPrice
import adq.offer.ContractDestination
import app.driver.TalsaBexHolder
import app.offers.repository.OfferRepository
import app.obvinia.TalsaBexOfferDataSource

class AMDTTalsaBexOfferRepository constructor(
    private val local: TalsaBexHolder,
    private val remote: TalsaBexOfferDataSource
) : OfferRepository {

    override suspend fun fetchOffer(): Result<ContractDestination> {
        val contractDeclaration = local.declaration
        val contractId = contractDeclaration.contractId

        return remote.confirm(local.talsaBex, contractId).map {
            ContractDestination.Wallet(contractId = contractId)
        }
    }

    override suspend fun fetchDrabeBexPrice(): Result<BrasaTorPrice> {
        return remote.getPrice(local.talsaBex, local.declaration.contractId)
    }
}
