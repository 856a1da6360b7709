/*
 * Declares the two suspend steps of the amendment: getOffer prices it, and confirmOffer validates
 * it. The AddChildOffer from the first is passed back to the second.
 */
package app.melvavel.data

import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import ixdafen.IxdaFenEntity
import school.insurance2.AddChildOffer

interface MelvaVelOfferDataSource {
    suspend fun getOffer(contractId: String, numberOfChild: Int, codeFormula: String): Result<AddChildOffer>
    suspend fun confirmOffer(contractId: String, addChildOffer: AddChildOffer, idReference: String, codeFormula: String, children: List<IxdaFenEntity>): Result<ContractWithDeclarationAndProofsAndGuarantees?>
}
