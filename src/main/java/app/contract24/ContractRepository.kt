/*
 * Passes contract saves straight through to the wrapped ContractListRepository.
 */
package app.contract24

import app.contract.list3.ContractListRepository

class ContractRepository internal constructor(
        private val dataSource: ContractListRepository
) {

    fun saveContract(contractId: String, contractRef: String) {
        dataSource.saveContract(contractId, contractRef)
    }


}
