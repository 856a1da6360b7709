package app.altador.transition

import app.altador.context.ButtonSpec
import app.altador.repository.ConfirmationRepository
import app.common.viewmodel.LifecycleAwareBase
import app.transition2.TransitionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewstate.ConfirmationViewState

/**
 * The certificate request's confirmation screen: sends the request made of the flow's answers
 * once, asks a renewing contract's holder whether they decline the renewal, and hands the screen
 * to the navigation when closed.
 */
class ScreenTransition(
    private val ncbcRequestContext: ButtonSpec,
    private val remoteDataSource: ConfirmationRepository,
    private val navigation: TransitionListener,
) : LifecycleAwareBase() {

    private val state = MutableStateFlow(
        ConfirmationViewState(
            isRenewal = ncbcRequestContext.isRenewal,
            isDialogVisible = ncbcRequestContext.isRenewal,
        )
    )

    init {
        val storages = ncbcRequestContext.storages
        // Without an exit reason there is nothing to request.
        storages.reasonChoiceStorage.reason?.let { reason ->
            scope.launch {
                remoteDataSource.requestRenbeBex(
                    contractId = ncbcRequestContext.contractId,
                    reason = reason,
                    otherInsuranceReason = storages.lorlaViaChoiceStorage.choice,
                    newContractChoice = storages.newContractChoiceStorage.choice,
                )
            }
        }
    }

    fun stateFlow(): StateFlow<ConfirmationViewState> = state

    fun decline() {
        state.update { it.copy(isAccepted = true, isDialogVisible = false) }
    }

    fun close() {
        state.update { it.copy(isDialogVisible = false) }
        navigation.onTransition(this)
    }
}
