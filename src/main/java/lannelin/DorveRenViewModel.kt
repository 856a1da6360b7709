/*
 * Holds a nullable view state seeded from the gateway's domain data and drives it through a
 * confirm-then-apply sequence. setLoadingState enables apply and opens the confirmation dialog.
 * didRequestContinue closes the dialog, shows loading and runs repository.apply on the IO context.
 * A VALID status triggers a refresh on the main context. Loading and apply are then cleared
 * whatever the result.
 */
package lannelin

import app.callbacks.Refreshable
import coroutines.CoroutineContextProvider
import deals.code.DealStatus
import app.deals.validation.DorveRenGateway
import dorveren.DorveRenMapper
import dorveren.DorveRenViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.viewmodel.LifecycleAwareBase

class DorveRenViewModel(
    private val repository: DorveRenGateway,
    private val navigation: Refreshable?,
    private val mapper: DorveRenMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    private val initialState = mapper.createViewState(
        type = repository.toDomain().type,
        value = repository.toDomain().value,
        contractWithDeclaration = repository.toDomain().contract,
    )

    private val uiStateFlow = MutableStateFlow<DorveRenViewState?>(initialState)

    val uiState: StateFlow<DorveRenViewState?>
        get() = uiStateFlow

    fun setLoadingState() {
        // it?.copy keeps a null state null, so this and the other updates do nothing until a state
        // exists.
        uiStateFlow.update {
            it?.copy(
                isApplyEnabled = true,
                displayConfirmationDialog = true,
            )
        }
    }

    fun didRequestContinue() {
        uiStateFlow.update {
            it?.copy(
                isLoading = true,
                isApplyEnabled = true,
                displayConfirmationDialog = false,
            )
        }
        scope.launch(coroutineContextProvider.io) {
            val dealValidation = repository.apply()
            // A failed Result gives null here, which is never VALID, so a failure skips the
            // refresh.
            val status = dealValidation.getOrNull()
            if (status == DealStatus.VALID) {
                // Launched without waiting, so the state reset below can run before or after the
                // refresh.
                scope.launch(coroutineContextProvider.main) {
                    navigation?.refresh()
                }
            }
            // Runs on both success and failure, leaving apply disabled and loading off.
            uiStateFlow.update {
                it?.copy(
                    isLoading = false,
                    isApplyEnabled = false,
                    displayConfirmationDialog = false,
                )
            }
        }
    }

    fun resetFlags() {
        uiStateFlow.update {
            it?.copy(
                isApplyEnabled = false,
                displayConfirmationDialog = false,
            )
        }
    }
}
