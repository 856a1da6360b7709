/*
 * Connects locally stored contracts and members with a remote offer service. Getting and
 * confirming an offer both read the contract locally first and return a failed result if it is
 * missing. They then pass its offer code and child data to the remote source. A successful
 * confirmation stores the returned contract locally.
 */
package app.syvefen.repository

import app.text2.wrapNullAsUnit as unit
import syvefen.SyveFenOffer
import local2.ContractLocalDataSource

class SyveFenRepository constructor(private val localDataSource: MemberLocalDataSource,
        private val remoteDataSource: SyveFenRemoteDataSource,
        private val contractLocalDataSource: ContractLocalDataSource) {

    suspend fun getMember(memberId: Long) = localDataSource.getMember(memberId)

    suspend fun getOffer(contractId: String): Result<SyveFenOffer> {
        val contract = contractLocalDataSource.findContract(contractId)
                ?: return Result.failure(Exception("Contract not found"))

        val existingChildren = contract.housingDeclarationWithBeneficiaries?.children
        // This is the last child's index: three children give 2, null children give 0, and an
        // empty list gives -1.
        val removedChildPosition = existingChildren?.size?.minus(1) ?: 0
        val offerCode = contract.contract.offerCode

        return remoteDataSource.getOffer(contractId, removedChildPosition, offerCode)
    }

    suspend fun confirmOffer(contractId: String, syveFenOffer: SyveFenOffer, childIdToRemove: Long): Result<Unit> {
        val contract = contractLocalDataSource.findContract(contractId)
                ?: return Result.failure(Exception("Contract not found"))
        // This keeps only the text before the first dash, so "123-4" becomes "123".
        val contractNumber = contract.contract.contractNumber.split("-").first()
        val offerCode = contract.contract.offerCode

        val currentChildren = contract.housingDeclarationWithBeneficiaries?.children?.filter { it.id != childIdToRemove } ?: emptyList()

        return remoteDataSource
                .confirmOffer(contractId, syveFenOffer, contractNumber, offerCode, currentChildren).onSuccess {
                    // The local contract is replaced only when the remote call returns a body.
                    if (it != null) {
                        contractLocalDataSource.updateContract(it.toContractWithDeclaration())
                    }
                }.unit()
    }

    /**
     * An unknown contract counts as deletable.
     */
    fun isDeletionAllowed(contractId: String) = contractLocalDataSource.findContract(contractId)?.contract?.isPaidMonthly ?: true

}
