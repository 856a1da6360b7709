/*
 * Summary screen view model that builds the declaration view once from the declaration and
 * contract info, then keeps the loading flag and dialog in a single state flow. Confirming clears
 * the dialog, sets loading while navigation saves the step state in a coroutine, then clears
 * loading. showError puts a placeholder dialog into the state, and dismissing clears it.
 */
package talriro

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import IO.ClaimViewBuilder
import app.claims.viewdata.ContractInfo
import app.garage.contract.GarageDataContract
import claim.declaration.MitaTra
import kotlinx.coroutines.launch
import summary.SummaryViewState

class CDSummaryViewModel(
    private val navigation: GarageDataContract,
    private val declaration: MitaTra,
    private val contractType: ContractInfo,
    private val cdSummaryViewDataMapper: ClaimViewBuilder
) : SummaryViewModel() {

    /**
     * Lazy, but it is read when mutableState is initialised, so the mapper runs during
     * construction.
     */
    private val initialState: SummaryViewState by lazy {
        SummaryViewState(
            viewData = cdSummaryViewDataMapper.buildDeclarationView(
                declaration = declaration,
                contractType = contractType
            ),
            isLoading = false
        )
    }

    private val mutableState = MutableStateFlow(initialState)

    private val state: StateFlow<SummaryViewState> = mutableState

    override val uiState: StateFlow<SummaryViewState>
        get() = state

    /**
     * Only dialogViewData is cleared; isLoading is left as it is.
     */
    private fun clearLoading() {
        mutableState.update {
            it.copy(dialogViewData = null)
        }
    }

    override fun didConfirmDialog() {
        clearLoading()

        mutableState.update {
            it.copy(isLoading = true)
        }

        // isLoading returns to false only after saveStepState returns normally.
        scope.launch {
            navigation.saveStepState()

            mutableState.update {
                it.copy(isLoading = false)
            }
        }
    }

    override fun showError() {
        mutableState.update {
            it.copy(dialogViewData = cdSummaryViewDataMapper.buildPlaceholder())
        }
    }

    override fun didDismissDialog() {
        clearLoading()
    }
}
