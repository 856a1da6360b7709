/*
 * Keeps two boolean answers of a claim step in a state flow and marks the step valid once both are
 * set. When asked for the next step, it reports the answers through the repository and then saves
 * the step state. The setters may be called in any order, and didRequestNext does nothing until
 * both answers exist.
 */
package app.claims.glassdamages

import app.claim.damage.DamageClaimPort
import app.claims.otherdamages.CGCDOtherDamagesViewState as OtherDamagesViewState
import coroutines.CoroutineContextProvider
import app.legal.api.LegalContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtherDamagesViewModel(
    private val navigation: LegalContract?,
    private val repository: DamageClaimPort,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : OtherDamagesViewModelBase() {

    private val initialState = OtherDamagesViewState(isValid = false)

    /**
     * An explicit backing field keeps the flow mutable inside the class, while callers see only a
     * read-only StateFlow.
     */
    override val uiState: StateFlow<OtherDamagesViewState>
        field = MutableStateFlow(initialState)

    /**
     * The value being set is never null, so validity depends only on the other answer. From the
     * initial state, setDateSelected(true) leaves isValid false, and a later
     * setTimeSelected(false) makes it true.
     */
    override fun setDateSelected(value: Boolean) {
        uiState.update {
            it.copy(isValid = it.theft != null, otherDamages = value)
        }
    }

    override fun setTimeSelected(value: Boolean) {
        uiState.update {
            it.copy(isValid = it.otherDamages != null, theft = value)
        }
    }

    override fun didRequestNext() {
        val otherDamages = uiState.value.otherDamages
        val theft = uiState.value.theft

        // When either answer is missing, the call returns without touching isLoading.
        if (otherDamages == null || theft == null) {
            return
        }
        uiState.update {
            it.copy(isLoading = true)
        }

        // The step is saved only after the report succeeds; isLoading is set back to false once
        // both finish or either fails.
        scope.launch(coroutineDispatchers.main()) {
            try {
                withContext(coroutineDispatchers.io()) {
                    repository.reportDamage(otherDamages, theft)
                }
                navigation?.saveStepState()
            } finally {
                uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
