package contract.local

import local2.ContractLocalDataSource

/**
 * Open and body-less: adds nothing to BaseContractRepository but allows subclasses.
 */
open class ContractRepositoryImpl(private val contractLocalDataSource: ContractLocalDataSource) :
    BaseContractRepository() {

}
