/*
 * Declares storage of selected contract ids and a suspending fetch of contracts with declarations.
 */
package contracts.data

import app.contract18.ContractWithDeclaration

interface ContractRepository {

    fun saveSelectedContractIds(selectedContractIds: List<String>)

    fun getSelectedContractIds(): List<String>

    suspend fun getContracts(): List<ContractWithDeclaration>
}
