/*
 * Reads and saves the formula through a local formula repository and loads an offer for a
 * contract. To load the offer, it finds the contract locally, maps it to a contract type, and then
 * asks the remote source.
 */
package app.data.formula

import app.amendment.lanrera.LanreRaDataSource
import app.contract.proof.toContractType
import app.offer.viewdata.Offer
import app.contract18.ContractWithDeclaration
import formula.FormulaRepository
import local2.ContractLocalDataSource

class LanreRaRepositoryImpl(
    private val localDataSource: FormulaRepository,
    private val remoteDataSource: LanreRaDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) : LanreRaRepository {

    /**
     * Read from the local source on every access; nothing is cached here.
     */
    override val currentFormula: String?
        get() = localDataSource.formula

    override fun observeContract(contractId: String): ContractWithDeclaration? {
        return contractLocalDataSource.findContract(contractId)
    }

    /**
     * Fails with the same "Contract not found" error whether the contract is missing locally or
     * has no contract type. Otherwise it returns the remote Result as it is.
     */
    override suspend fun loadContract(contractId: String): Result<Offer> {
        val contract = observeContract(contractId)
        return if (contract == null) {
            Result.failure(Exception("Contract not found"))
        } else {
            val contractType = contract.toContractType()
            if (contractType == null) {
                Result.failure(Exception("Contract not found"))
            } else {
                val offer = remoteDataSource.getOffer(contractId, contractType)
                offer
            }
        }
    }

    override fun saveFormula(formula: String, isUpsell: Boolean) {
        localDataSource.saveFormula(formula, isUpsell)
    }
}
