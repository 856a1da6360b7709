/*
 * Serves add-child offers by loading the contract by id from the local source and sending its
 * offer code and children to the remote source. Each method does this lookup first. Only
 * confirmOffer writes back, replacing the local contract with the remote response when one is
 * returned.
 */
package melvavel

import app.melvavel.data.MelvaVelOfferDataSource
import app.text2.wrapNullAsUnit
import ixdafen.IxdaFenEntity
import local2.ContractLocalDataSource
import school.insurance2.AddChildOffer

class MelvaVelOfferRepositoryImpl(
    private val remoteDataSource: MelvaVelOfferDataSource,
    private val contractLocalDataSource: ContractLocalDataSource
) : MelvaVelOfferRepository {

    override suspend fun getOffer(
        contractId: String
    ): Result<AddChildOffer> {
        // A missing local contract fails the result before any remote call is made.
        val contractWithDeclaration = contractLocalDataSource.findContract(contractId)
            ?: return Result.failure(Exception("Contract not found"))

        val beneficiariesCount =
            contractWithDeclaration.housingDeclarationWithBeneficiaries?.children?.size ?: 0

        // The count includes the child being added: two existing children give 3, and a null
        // declaration or children list gives 1.
        return remoteDataSource.getOffer(
            contractId = contractId,
            numberOfChild = beneficiariesCount + 1,
            codeFormula = contractWithDeclaration.contract.offerCode
        )
    }

    override fun isContractLocked(contractId: String): Boolean {
        // An unknown contract is treated as locked.
        return contractLocalDataSource.findContract(contractId)?.contract?.isPaidMonthly ?: true
    }

    override suspend fun confirmOffer(
        contractId: String,
        addChildOffer: AddChildOffer,
        newChild: IxdaFenEntity
    ): Result<Unit> {
        val contractWithDeclaration = contractLocalDataSource.findContract(contractId)
            ?: return Result.failure(Exception("Contract not found"))

        // Keeps the part before the first dash, so "A12-03" gives "A12"; a number without a dash
        // is kept whole.
        val contractNumber = contractWithDeclaration.contract.contractNumber
            .split("-")
            .first()

        return remoteDataSource.confirmOffer(
            contractId = contractId,
            addChildOffer = addChildOffer,
            idReference = contractNumber,
            codeFormula = contractWithDeclaration.contract.offerCode,
            children = contractWithDeclaration.housingDeclarationWithBeneficiaries?.children.orEmpty() + newChild
        ).onSuccess {
            // A null success value leaves the stored contract unchanged.
            it?.let { contractLocalDataSource.updateContract(it.toContractWithDeclaration()) }
        }.wrapNullAsUnit()
    }
}
