/*
 * Drives a confirmation screen that, on request, fetches the documents of one contract and then
 * either opens that contract's document or closes the flow. State lives in one flow updated by
 * compareAndSet retry loops, so flags set on the caller's thread and inside the IO coroutine do
 * not overwrite each other. A failed fetch sets hasFetchError and stops there; clearLoading resets
 * that flag. Navigation callbacks are posted to the main dispatcher, and onCleared also reports
 * the flow as closed.
 */
package melvavel.confirmation

import app.contract.data.ContractRepository
import app.contract.documents2.ContractDocumentsUseCase
import app.document.flow2.DocumentFlowListener
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import school.insurance.ConfirmationViewData
import school.insurance.MelvaVelConfirmationViewState

class MelvaVelConfirmationViewModel(
    private val contractId: String,
    private val repository: ContractRepository,
    private val contractDocumentsUseCase: ContractDocumentsUseCase,
    private val navigation: DocumentFlowListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : ConfirmationViewModelBase() {
    private val initialState =
        MelvaVelConfirmationViewState(viewData = ConfirmationViewData.DEFAULT)
    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<MelvaVelConfirmationViewState>
        get() = mutableState

    /**
     * Only resets the fetch error; isFetchingDocuments is left as it is.
     */
    override fun clearLoading() {
        while (true) {
            val oldState = mutableState.value
            val newState = oldState.copy(
                hasFetchError = false
            )
            if (mutableState.compareAndSet(oldState, newState)) {
                break
            }
        }
    }

    override fun didRequestCertificate() {
        // Marked as fetching synchronously, before the IO coroutine starts, so progress can show
        // immediately.
        while (true) {
            val oldState = mutableState.value
            val newState = oldState.copy(
                isFetchingDocuments = true
            )
            if (mutableState.compareAndSet(oldState, newState)) {
                break
            }
        }

        scope.launch(coroutineDispatcher.io()) {
            val result = contractDocumentsUseCase.fetchContractDocuments(contractId)

            // Cleared before the result is checked, so fetching ends on both success and failure.
            while (true) {
                val oldState = mutableState.value
                val newState = oldState.copy(
                    isFetchingDocuments = false
                )
                if (mutableState.compareAndSet(oldState, newState)) {
                    break
                }
            }

            // Only whether the result failed matters here; its value is not used.
            if (result.exceptionOrNull() != null) {
                while (true) {
                    val oldState = mutableState.value
                    val newState = oldState.copy(
                        hasFetchError = true
                    )
                    if (mutableState.compareAndSet(oldState, newState)) {
                        break
                    }
                }

                return@launch
            }

            // Still on the IO dispatcher; a null contract leads to closing the flow instead of
            // opening a document.
            val entity = repository.fetchContract(contractId)

            // Navigation is switched to the main dispatcher in a new coroutine on the same scope.
            scope.launch(coroutineDispatcher.main()) {
                if (entity == null) {
                    navigation?.onFlowClosed(this@MelvaVelConfirmationViewModel)
                } else {
                    navigation?.openDocument(
                        documentUrl = entity.url,
                        documentType = entity.type,
                        from = this@MelvaVelConfirmationViewModel
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // Reports the flow closed even if a document was already opened.
        navigation?.onFlowClosed(this)
    }
    companion object {
        private val TAG = MelvaVelConfirmationViewModel::class.java.simpleName
    }
}
