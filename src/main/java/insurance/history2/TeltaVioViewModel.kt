/*
 * Drives a confirmation screen whose state starts from the context's title, description and
 * statements with the box unchecked, and is published through uiState. setConfirmed moves checked
 * and confirmEnabled together. onConfirmClick proceeds only when confirmed, and onSkipClick always
 * proceeds. Proceeding saves the answer to the repository and marks loading. It then asks the
 * navigator for the next step on the io context, setting error from the remote result and clearing
 * loading on completion.
 */
package insurance.history2

import coroutines.CoroutineContextProvider
import history.IssueHistoryRepository
import teltavio.QTeltaVioContext as TeltaVioContext
import teltavio.QTeltaVioViewData as TeltaVioViewData
import teltavio.QTeltaVioViewState as TeltaVioViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger
import app.navigation18.AppNavigator
import app.resolver.Resolver

class TeltaVioViewModel(
    private val navigation: AppNavigator?,
    teltaVioContext: TeltaVioContext,
    private val exclusionResolver: Resolver,
    private val repository: IssueHistoryRepository,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : TeltaVioViewModelBase() {

    /**
     * Mirrors the checkbox and is read by onConfirmClick; its initial false seeds both checked and
     * confirmEnabled in the first view data.
     */
    private var confirmed = false

    private val initialState: TeltaVioViewState = TeltaVioViewState(
        TeltaVioViewData(
            title = teltaVioContext.title,
            description = teltaVioContext.description,
            statements = teltaVioContext.statements,
            checked = confirmed,
            confirmEnabled = confirmed
        )
    )

    private val state = MutableStateFlow(
        initialState
    )

    override val uiState: StateFlow<TeltaVioViewState> get() = state

    /**
     * Clears only the error flag; loading, checked and the texts keep their current values.
     */
    override fun resetState() {
        state.update {
            it.copy(
                viewData = it.viewData.copy(error = false)
            )
        }
    }

    companion object {
        private val TAG = TeltaVioViewModel::class.java.simpleName
    }


    override fun setConfirmed(checked: Boolean) {
        confirmed = checked
        state.update {
            it.copy(
                viewData = it.viewData.copy(
                    checked = confirmed,
                    confirmEnabled = confirmed
                )
            )
        }
    }


    /**
     * Confirming with an unchecked box neither saves nor navigates; it only logs an
     * IllegalStateException under TAG.
     */
    override fun onConfirmClick() {
        if (confirmed) requestNext(true) else Logger.logThrowable(
            TAG,
            IllegalStateException("confirmation is not checked")
        )
    }

    override fun onSkipClick() {
        requestNext(false)
    }

    /**
     * The parameter shadows the field, so skip passes false even when the box is checked; the
     * saved answer and the exclusion choice follow the button, not the checkbox.
     */
    private fun requestNext(confirmed: Boolean) {
        repository.saveNoIssuesDuringPastYears(confirmed)
        // With a null navigator loading stays false, because the launched block then does nothing
        // and no completion would ever clear it.
        state.update {
            it.copy(
                viewData = it.viewData.copy(
                    loading = navigation != null
                )
            )
        }
        scope.launch(coroutineDispatcher.io()) {
            // A confirmed answer passes null, while a skip passes the exclusion resolver's result.
            navigation?.requestNext(
                if (confirmed) null else exclusionResolver.resolve(),
                remoteResult = { result ->
                    state.update {
                        // Each remote result overwrites error: true on failure and false on
                        // success.
                        it.copy(
                            viewData = it.viewData.copy(
                                error = result.isFailure
                            )
                        )
                    }

                }, completion = {
                    state.update {
                        // Loading is cleared only in completion.
                        it.copy(
                            viewData = it.viewData.copy(
                                loading = false
                            )
                        )
                    }
                })
        }
    }
}
