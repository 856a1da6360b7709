/*
 * Runs an onboarding step. The next action shows a confirmation dialog when the contract is a car
 * contract; otherwise it saves the step state straight away. A separate action looks up assistance
 * availability and passes it to the listener. Before each save, loading is set to true, and it
 * goes back to false once saveStepState returns. The dialog flag is cleared by confirming or by
 * clearErrors.
 */
package BO

import app.assistance14.AssistanceStatusListener
import app.assistance7.AssistanceRepository
import claims.onboarding.CDOnBoardingViewState as OnBoardingViewState
import app.claims.viewdata.ContractInfo
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CDOnBoardingViewModel(
    private val contractId: String,
    private val contractType: ContractInfo?,
    private val assistanceRepository: AssistanceRepository,
    private val navigation: AssistanceStatusListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseOnBoardingViewModel() {

    private val initialState = OnBoardingViewState(
        isLoading = false
    )
    private val mutableState: MutableStateFlow<OnBoardingViewState> =
        MutableStateFlow(initialState)

    override val state: StateFlow<OnBoardingViewState> = mutableState

    override fun didConfirmDialog() {
        mutableState.update {
            it.copy(
                dialog = false,
                isLoading = true
            )
        }
        scope.launch {
            navigation?.saveStepState()
            mutableState.update {
                it.copy(isLoading = false)
            }
        }
    }

    override fun didRequestAssistance() {
        // Availability is fetched on io, then delivered on main, with this model passed as the
        // source.
        scope.launch(coroutineDispatcher.io) {
            val availability = assistanceRepository.getAvailability(contractId)
            withContext(coroutineDispatcher.main) {
                navigation?.onAssistanceStatusChanged(
                    assistanceStatus = availability,
                    from = this@CDOnBoardingViewModel
                )
            }
        }
    }

    override fun didRequestNext() {
        // Only the Car variant shows the confirmation dialog; any other contract type, or null,
        // saves the step at once.
        if (contractType is ContractInfo.Car) {
            mutableState.update {
                it.copy(dialog = true)
            }
        } else {
            mutableState.update {
                it.copy(isLoading = true)
            }
            scope.launch {
                navigation?.saveStepState()
                mutableState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    override fun clearErrors() {
        // Only the dialog flag is reset; loading is left as it is.
        mutableState.update { it.copy(dialog = false) }
    }
}
