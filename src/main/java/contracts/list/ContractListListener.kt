package contracts.list

import app.contract18.ContractWithDeclaration
import app.contractlist.ContractListBaseViewModel

/**
 * Events of the contract list, each naming the view model that raised it.
 */
interface ContractListListener {
    fun onContractListBack(from: ContractListBaseViewModel)
    fun onContractListClosed(from: ContractListBaseViewModel)
    fun onDestroy(from: ContractListBaseViewModel)
    suspend fun didSelectContract(contract: ContractWithDeclaration, from: ContractListBaseViewModel)
}
