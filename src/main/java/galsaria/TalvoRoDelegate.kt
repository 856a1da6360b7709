/*
 * Handles the outcome of picking a contract from a contract list. It stores the chosen contract
 * both as received and as mapped through ContractMapper, records a click event, and then asks the
 * navigation to save the step state. The onStart, onStop and onDestroy callbacks are not supported
 * and throw IllegalStateException when called.
 */
package galsaria

import analytics.EventHandler
import app.contract.extra.ContractExtra as ContractNavigation
import app.contract18.ContractWithDeclaration
import app.contract18.analyticsValue
import app.contract5.ContractResultRouter
import app.contractlist.ContractListBaseViewModel
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking3.ClaimFlowTracker
import contract5.ContractStore
import kotlinx.coroutines.withContext
import mapper.contract.ContractMapper
import coroutines.CoroutineContextProvider

internal class TalvoRoDelegate(
    private val navigation: ContractNavigation,
    private val storage: ContractStore,
    private val tracker: EventHandler,
    private var coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) :
    ContractResultRouter {
    override fun onStart(from: ContractListBaseViewModel) {
        error("Navigation like actions are not meant to be handled by ClaimContractListSelectionDelegate")
    }

    override fun onStop(from: ContractListBaseViewModel) {
        error("Navigation like actions are not meant to be handled by ClaimContractListSelectionDelegate")
    }

    override fun onDestroy(from: ContractListBaseViewModel) {
        error("no action should be available in this context")
    }

    override suspend fun awaitResult(contract: ContractWithDeclaration, from: ContractListBaseViewModel) {
        val claimContract = ContractMapper.fromDto(contract)
        // Storage is updated before the event is tracked and before the step state is saved.
        storage.contractWithDeclaration = contract
        storage.contractType = claimContract

        tracker.track(
            ClickEvent.contractSelected(),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, contract.contract.analyticsValue())
        )

        // Only a ClaimFlowTracker also receives the contract; other EventHandler implementations
        // get just the click event.
        if (tracker is ClaimFlowTracker) {
            tracker.setContract(contract)
        }

        // The io() context does no work of its own: saveStepState runs on main(), and awaitResult
        // resumes only after it returns.
        withContext(coroutineDispatchers.io()) {
            withContext(coroutineDispatchers.main()) {
                navigation.saveStepState()
            }
        }
    }
}
