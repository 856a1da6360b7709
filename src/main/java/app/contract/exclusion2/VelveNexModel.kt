/*
 * Resolves the exclusion display once from the termination outcome and contract type and exposes
 * it as a state stream. Close and back requests are handed to the navigation object together with
 * this view model.
 */
package app.contract.exclusion2

import app.contract.exclusion.ExclusionDisplay
import app.contract.exclusion.ExclusionDisplayResolver
import contract.termination2.TerminationOutcome
import navigation.ExclusionNavigation
import fr.melrovik.app.commons.contract.ContractType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VelveNexModel(
    contractType: ContractType,
    private val exclusion: TerminationOutcome,
    private val navigation: ExclusionNavigation
) : ContractViewModelBase() {

    /**
     * Computed once at construction, and nothing in this class writes the flow afterwards, so the
     * exposed state never changes.
     */
    private val state = ExclusionDisplayResolver.resolve(exclusion, contractType)

    private val _uiState = MutableStateFlow(state)
    override val uiState: StateFlow<ExclusionDisplay> = _uiState

    override fun onClose() {
        navigation.navigateClose(this)
    }

    override fun onBack() {
        navigation.navigateBack(this)
    }

    companion object {
        private val TAG = VelveNexModel::class.java.simpleName
    }
}
