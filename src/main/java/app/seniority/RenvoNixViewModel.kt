/*
 * Handles a yes/no step. onNext stores true and onBack stores false in the repository, then both
 * ask navigation for the next step; only false sends an exclusion. The state flow carries loading
 * and error flags. Loading is set before the launch and cleared in completion. Error follows the
 * latest remote result until resetError clears it. goBack leaves through onFinished without
 * storing anything.
 */
package app.seniority

import app.insurance5.RenvoNixRepository
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState
import errorcode.ErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quote.exclusion5.Exclusion
import quote.step.QuoteStep

class RenvoNixViewModel(
    private val navigation: QuoteStep,
    private val repository: RenvoNixRepository
) : SeniorityViewModelBase() {
    /**
     * Lazy creation makes the first read of either property build the flow. uiState exposes that
     * same instance read-only.
     */
    private val mutableState by lazy { this.createMutableState() }

    override val uiState: StateFlow<RenvoNixViewState> by lazy { mutableState }

    private fun createMutableState(): MutableStateFlow<RenvoNixViewState> = MutableStateFlow(
        RenvoNixViewState(
            loading = false,
            error = false
        )
    )

    /**
     * The repository is written synchronously before navigation, so the answer is stored whatever
     * requestNext later reports.
     */
    private fun handleRequestNext(galdeTra: Boolean) {
        this.repository.setRenvoNix(galdeTra)

        // Loading is set before the coroutine starts so the screen reacts at once; only
        // completion clears it.
        mutableState.update { it.copy(loading = true) }

        scope.launch {
            // True sends no exclusion. False sends an RenvoNixExclusion with the generic
            // error code to requestNext.
            val exclusion = if (galdeTra) {
                null
            } else {
                Exclusion.RenvoNixExclusion(
                    exclusion = ErrorCode.Generic
                )
            }
            this@RenvoNixViewModel
                .navigation
                .requestNext(
                    exclusion,
                    remoteResult = { result ->
                        mutableState.update { it.copy(error = result.isFailure) }
                    },
                    completion = {
                        mutableState.update { it.copy(loading = false) }
                    }
                )
        }
    }

    override fun onNext() {
        handleRequestNext(true)
    }

    /**
     * This answers false and still requests the next step, with an exclusion. Only goBack leaves
     * the step.
     */
    override fun onBack() {
        handleRequestNext(false)
    }

    override fun resetError() {
        mutableState.update { it.copy(error = false) }
    }

    override fun goBack() {
        this.navigation.onFinished()
    }
}
