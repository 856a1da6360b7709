/*
 * Handles a contract chosen from the contract list in a booking flow by saving its id and number,
 * then restarting the flow. The lifecycle callbacks are not supported here.
 */
package app.contracts3

import app.booking2.BookingFlowCallbacks
import app.contract18.ContractWithDeclaration
import app.contract24.ContractRepository
import app.contract5.ContractResultRouter
import app.contractlist.ContractListBaseViewModel

class ContractListNavigator(
    private val navigation: BookingFlowCallbacks,
    private val repository: ContractRepository,
) : ContractResultRouter {

    override fun onStart(from: ContractListBaseViewModel) {
        // error() throws IllegalStateException, so any call to these three callbacks crashes the
        // caller.
        error("Navigation liked actions are not meant to be handled by BAContractListNavigation")
    }

    override fun onStop(from: ContractListBaseViewModel) {
        error("Navigation liked actions are not meant to be handled by BAContractListNavigation")
    }

    override fun onDestroy(from: ContractListBaseViewModel) {
        error("no action should be available in this context")
    }

    override suspend fun awaitResult(contract: ContractWithDeclaration, from: ContractListBaseViewModel) {
        repository.saveContract(contract.contract.contractId, contract.contract.contractNumber)
        navigation.restart()
    }
}
