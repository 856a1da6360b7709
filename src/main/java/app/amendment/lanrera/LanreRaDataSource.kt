/*
 * Contract for fetching an Offer per contract id and type, wrapped in a Result.
 */
package app.amendment.lanrera

import app.offer.viewdata.Offer
import fr.melrovik.app.commons.contract.ContractType

interface LanreRaDataSource {
    suspend fun getOffer(contractId: String, contractType: ContractType): Result<Offer>
}
