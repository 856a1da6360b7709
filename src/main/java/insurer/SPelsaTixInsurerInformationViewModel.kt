/*
 * Keeps the insurer name and contract number in a state flow seeded from InsuranceContractInfo,
 * and enables the next step only when both are non-empty. Search item clicks from the repository
 * set the insurer, and updateContractNumber sets the number. onConfirm writes both back to storage
 * before dismissing, while onReset clears storage instead. The flow is created lazily, so storage
 * is read on the first access to the state, not at construction.
 */
package insurer

import app.insurer.InsurerInformationState
import app.insurer.InsurerSearchItem
import app.subscription.search.SearchRepository
import app.subscription.search2.SearchViewContext
import feature.dismiss.SheetDismissListener
import insurance.contract.InsuranceContractInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

data class SPelsaTixInsurerInformationViewModel internal constructor(
    private val navigation: SheetDismissListener?,
    private val repository: SearchRepository,
    private val storage: InsuranceContractInfo
) : InsurerInformationViewModel() {

    private val stateDelegate = lazy {
        MutableStateFlow(
            InsurerInformationState(
                nextEnabled = isValid(storage.insurer, storage.contractId),
                insurerName = storage.insurer,
                contractNumber = storage.contractId
            )
        )
    }

    private val mutableState by stateDelegate

    private val uiStateDelegate = lazy { mutableState }
    override val uiState: StateFlow<InsurerInformationState> by uiStateDelegate

    init {
        // Clicks whose parent is not an InsurerSearchItem, or whose name is null, are ignored.
        // Otherwise nextEnabled is re-derived with the current contract number.
        repository.setItemClickListener { searchItem ->
            val name = (searchItem.parent as? InsurerSearchItem)?.name
            if (name != null) {
                mutableState.update { state ->
                    state.copy(
                        nextEnabled = isValid(name, state.contractNumber),
                        insurerName = name
                    )
                }
            }
        }
    }

    /**
     * Both values must be non-null and non-empty. Whitespace still counts as content, so " " and
     * "1" give true.
     */
    private fun isValid(insurerName: String?, contractNumber: String?): Boolean {
        val name = insurerName.isNullOrEmpty()
        return !name && !contractNumber.isNullOrEmpty()
    }

    override fun updateContractNumber(contractNumber: String) {
        mutableState.update { state ->
            state.copy(
                nextEnabled = isValid(state.insurerName, contractNumber),
                contractNumber = contractNumber
            )
        }
    }

    override fun onResult(searchViewContext: SearchViewContext) {
        navigation?.startSearch(searchViewContext.text, repository, searchViewContext)
    }

    override fun onReset() {
        // Only storage is cleared here, and the in-memory state keeps its current values.
        storage.insurer = null
        storage.contractId = null
        navigation?.reset()
    }

    override fun onConfirm() {
        val s = mutableState.value
        // An invalid state leaves storage untouched and does not dismiss.
        if (!s.nextEnabled) return
        storage.insurer = s.insurerName
        storage.contractId = s.contractNumber
        navigation?.onDismiss()
    }
}
