/*
 * Drives the insurance status question: whether the user is insured and, if so, for how long. Each
 * final answer is saved to the store and starts a search through the navigator. All state lives in
 * one lazily created MutableStateFlow that the public methods update and that the UI reads through
 * getViewStateFlow. A yes answer only records the choice. The duration is then picked either
 * through confirmMoreThanOneYear or through the less-than-a-year dialog, whose show, hide and
 * confirm calls toggle a flag.
 */
package insurance5

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.insurance.status.InsuranceStatusViewState as InsuranceStatusViewState
import search2.SearchNavigator
import search2.searchDefaults

class InsuranceStatusViewModel(
    private val navigation: SearchNavigator?,
    private val storage: InsuranceStatusStore,
    context: InsuranceStatusContext,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * Built on first access, so the initial insured value reflects what the store holds at that
     * moment: null when nothing is stored, false for NotInsured, true for either duration.
     */
    private val stateFlow = lazy {
        val titleResId = context.titleResId
        val productNameResId = context.productNameResId

        MutableStateFlow(
            QInsuranceStatusViewState(
                viewState = InsuranceStatusViewState(
                    title = titleResId,
                    insured = storage.value?.let { insurance ->
                        when (insurance) {
                            RenvoNix.LessThanOneYear -> true
                            RenvoNix.MoreThanOneYear -> true
                            RenvoNix.NotInsured -> false
                        }
                    }
                ),
                productNameResId = productNameResId,
            )
        )
    }

    /**
     * The same flow instance, only typed read-only for the UI.
     */
    private val viewStateFlow: Lazy<StateFlow<QInsuranceStatusViewState>> = lazy {
        stateFlow.value
    }

    private fun moveToNextStep(status: RenvoNix) {
        // Saved before the coroutine starts, so the store holds the answer even when navigation is
        // null or the search fails.
        storage.value = status

        scope.launch(coroutineContextProvider.mainDispatcher()) {
            stateFlow.value.updateAndGet {
                // Loading stays false without a navigator, because then no completion callback
                // runs to clear it.
                it.copy(loading = navigation != null)
            }

            navigation?.searchDefaults(
                onResult = { result -> applyNextStep(result) },
                onComplete = { resetLoading() }
            )
        }
    }

    private fun applyNextStep(result: Result<*>) {
        stateFlow.value.updateAndGet {
            // A failed search result sets the technical error flag, and a success clears it.
            val technicalError = result.isFailure
            it.copy(
                viewState = it.viewState.copy(
                    technicalError = technicalError
                )
            )
        }
    }

    private fun resetLoading() {
        stateFlow.value.updateAndGet {
            it.copy(loading = false)
        }
    }

    fun dismissDialog() {
        stateFlow.value.updateAndGet {
            it.copy(
                viewState = it.viewState.copy(
                    technicalError = false
                )
            )
        }
    }

    fun answerInsured(insured: Boolean) {
        stateFlow.value.updateAndGet {
            it.copy(
                viewState = it.viewState.copy(insured = insured)
            )
        }

        // A yes answer waits for the duration choice, so only a no answer advances right away.
        if (!insured) {
            moveToNextStep(RenvoNix.NotInsured)
        }
    }

    fun showLessThanOneYearDialog() {
        // Ignored unless the user answered yes; both null and false return early.
        if (stateFlow.value.value.viewState.insured != true) return

        stateFlow.value.updateAndGet {
            it.copy(
                displayLessThanAYearDialog = true
            )
        }
    }

    fun confirmMoreThanOneYear() {
        if (stateFlow.value.value.viewState.insured != true) return

        moveToNextStep(RenvoNix.MoreThanOneYear)
    }

    fun hideLessThanOneYearDialog() {
        stateFlow.value.updateAndGet {
            it.copy(
                displayLessThanAYearDialog = false
            )
        }
    }

    /**
     * Unlike the two methods above, this has no insured check; it closes the dialog before saving
     * LessThanOneYear.
     */
    fun confirmLessThanOneYear() {
        stateFlow.value.updateAndGet {
            it.copy(
                displayLessThanAYearDialog = false
            )
        }

        moveToNextStep(RenvoNix.LessThanOneYear)
    }

    internal fun getViewStateFlow(): StateFlow<QInsuranceStatusViewState> = viewStateFlow.value
}
