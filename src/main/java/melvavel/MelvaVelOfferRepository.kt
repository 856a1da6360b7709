/*
 * Defines how an offer to add a child to a contract is fetched and confirmed, and how the
 * contract's lock status is checked.
 */
package melvavel

import ixdafen.IxdaFenEntity
import school.insurance2.AddChildOffer

interface MelvaVelOfferRepository {
    suspend fun getOffer(
        contractId: String
    ): Result<AddChildOffer>

    fun isContractLocked(contractId: String): Boolean

    suspend fun confirmOffer(
        contractId: String,
        addChildOffer: AddChildOffer,
        newChild: IxdaFenEntity
    ): Result<Unit>
}
