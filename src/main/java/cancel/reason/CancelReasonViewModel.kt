/*
 * Shows a reason screen whose state flow holds one view state built at creation. When the user
 * picks a choice, it stores that choice in the shared choice source and then closes the screen.
 */
package cancel.reason

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.contract.choice.ContractChoiceSource
import app.contract.choice.SubscriptionState
import cancel.navigation.CancelReasonNavigation
import contract.choice.NCBCNewContractChoiceViewState as ContractChoiceViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CancelReasonViewModel(
		private val reasonStorageContract: ContractChoiceSource,
		private val navigation: CancelReasonNavigation,
		coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider())
	: LifecycleAwareBase() {

	private val reasonModel: ContractChoiceViewState = ContractChoiceViewState()
	private val reasonStateFlow: MutableStateFlow<ContractChoiceViewState> = MutableStateFlow(reasonModel)

	/**
	 * Callers see a read-only StateFlow, so only this class can emit into it.
	 */
	val reasonState: StateFlow<ContractChoiceViewState> = reasonStateFlow

	fun onChoiceSelected(choice: SubscriptionState) {
		// The choice is stored before close() so that it is already in place when the screen goes
		// away.
		reasonStorageContract.choice = choice
		navigation.close()
	}
}
