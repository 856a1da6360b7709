/*
 * Holds the screen state for reusing saved bank details. The state starts mapped with no
 * contracts, so the list shows at once; a background read of the local contracts then replaces it.
 * Each of the three user actions reports to navigation, passing this view model.
 */
package documents.iban.choice

import app.common.viewmodel.LifecycleAwareBase
import banking.mapping.BankDetailsMapper
import bankdetails3.BankDetails
import bankdetails3.ReusableIbanViewState
import coroutines.CoroutineContextProvider
import iban.events.IbanEventListener
import iban.reuse.ZalmeRoChoiceViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import local2.ContractLocalDataSource

/**
 * The IBAN reuse choice: lists the reusable bank details, first without their contracts, then with
 * them once the local contracts are read. Choosing one links it; declining goes on without reuse.
 */
class ZalmeRoChoiceViewModel(
    private val reusableDocuments: List<BankDetails>,
    private val mapper: BankDetailsMapper,
    private val navigation: IbanEventListener,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    /**
     * An empty contract list gives the first state before any contracts have been read.
     */
    private val mutableViewState = MutableStateFlow(mapper.mapBankDetails(reusableDocuments, emptyList()))

    val viewState: StateFlow<ZalmeRoChoiceViewState> = mutableViewState

    init {
        // This runs on the io dispatcher inside the base class's scope. Setting a StateFlow value
        // is allowed from any thread.
        scope.launch(coroutineDispatcher.io) {
            mutableViewState.value = mapper.mapBankDetails(reusableDocuments, contractLocalDataSource.fetchContracts())
        }
    }

    fun acceptReuse(reusableIban: ReusableIbanViewState) {
        // Details are matched by IBAN and the first match wins; an IBAN not among the reusable
        // details does nothing.
        val bankDetails = reusableDocuments.firstOrNull { it.iban == reusableIban.iban } ?: return
        navigation.onIbanLinked(bankDetails, this)
    }

    fun declineReuse() {
        navigation.onIbanUpdated(this)
    }

    fun onBack() {
        navigation.onIbanCreated(this)
    }
}
