/*
 * Defines how selected contract ids are stored and how the contracts eligible for choice are
 * loaded.
 */
package app.contracts.choice

import app.contract18.ContractWithDeclaration

interface ContractsChoiceDataSource {
    fun saveSelectedContractIds(selectedContractIds: List<String>)

    fun getSelectedContractIds(): List<String>

    suspend fun getEligibleContracts(): List<ContractWithDeclaration>
}
