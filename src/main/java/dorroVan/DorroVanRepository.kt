/*
 * Looks up a contract locally before asking the remote source for a variability offer, and passes
 * chosen levels on to local storage. getOfferForContract returns a failed Result before any
 * network call if the contract is absent or its type cannot be resolved. The resolved type then
 * decides in DorroVanRemoteDataSource whether pricing is supported.
 */
package dorroVan

import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.variability2.VariabilityLevel
import app.variability2.FCVariabilityOffer as VariabilityOffer
import app.variability2.VariabilityType
import local2.ContractLocalDataSource

class DorroVanRepository(
    private val localDataSource: VariabilitiesUpdater,
    private val remoteDataSource: DorroVanRemoteDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) {

    suspend fun getOfferForContract(
        formula: String,
        contractId: String,
        variabilities: Map<VariabilityType, VariabilityLevel>,
    ): Result<VariabilityOffer> {
        val contract =
            findContract(contractId)
                ?: return Result.failure(Exception("Contract not found"))
        val contractType =
            ContractTypes.toContractType(contract)
                ?: return Result.failure(Exception("Contract not found"))

        return remoteDataSource.getOfferForType(
            contractId = contractId,
            contractType = contractType,
            formula = formula,
            variabilities = variabilities,
        )
    }

    /**
     * True only when a stored contract exists and its offer code equals the formula; a missing
     * contract gives false.
     */
    fun isFormulaOfContract(
        contractId: String,
        formula: String,
    ): Boolean {
        val contract = contractLocalDataSource.findContract(contractId) ?: return false
        return contract.contract.offerCode == formula
    }

    fun updateVariabilities(variabilities: Map<VariabilityType, VariabilityLevel>, isUpsell: Boolean) {
        localDataSource.updateVariabilities(variabilities, isUpsell)
    }

    fun findContract(contractId: String): ContractWithDeclaration? = contractLocalDataSource.findContract(contractId)
}
