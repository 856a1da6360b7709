/*
 * Holds the code-entry screen state in a StateFlow. onCodeChanged stores the code in upper case
 * and enables continuing when the code is not blank. didRequestContinue validates the stored code
 * through the repository and then records the status and clears the loading flag.
 */
package galvorix

import app.common.viewmodel.LifecycleAwareBase
import app.deals.codeentry.GalvoRixViewState
import coroutines.CoroutineContextProvider
import deals.code.DealStatus
import deals.code.GalvoRixRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reload.Reloadable

class GalvoRixViewModel(
    private val repository: GalvoRixRepository,
    private val navigation: Reloadable?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    private val uiState: MutableStateFlow<GalvoRixViewState> = MutableStateFlow(GalvoRixViewState())

    fun getUiState(): StateFlow<GalvoRixViewState> = uiState

    fun didRequestContinue() {
        uiState.update { it.copy(isLoading = true) }
        scope.launch(coroutineContextProvider.main()) {
            val codeToValidate = uiState.value.code ?: return@launch
            // A failed validation call is treated the same as an INVALID code.
            val status = repository.validate(code = codeToValidate)
                .getOrNull() ?: DealStatus.INVALID
            if (status == DealStatus.VALID) {
                // The refresh runs in its own coroutine on the IO context, so the state update
                // below does not wait for it.
                scope.launch(coroutineContextProvider.io()) {
                    navigation?.refresh()
                }
            }
            uiState.update {
                it.copy(
                    isLoading = false,
                    codeValidity = status,
                )
            }
        }
    }

    fun onCodeChanged(value: String) {
        uiState.update {
            it.copy(
                code = value.uppercase(),
                canContinue = value.isNotBlank(),
            )
        }
    }
}
