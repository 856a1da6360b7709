/*
 * Records a yes/no homeowner-seniority answer and keeps the screen state in one StateFlow.
 * Continuing records true; a deductible choice either opens the deductible prompt or records
 * false. Recording writes the answer to storage. When a navigator exists, it then sets loading and
 * runs searchDefaults on the IO context, which sets the error flag from the result and clears
 * loading on completion.
 */
package housing.ownerseniority

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class HQOwnerSeniorityViewModel(
    private val storage: BooleanStorage,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val navigation: SearchNavigator?,
) : LifecycleAwareBase() {

    /**
     * Created on first access of either property; viewState exposes this same instance as
     * read-only.
     */
    private val mutableState: MutableStateFlow<HQOwnerSeniorityViewState> by lazy {
        createInitialState()
    }

    val viewState: StateFlow<HQOwnerSeniorityViewState> by lazy {
        mutableState
    }

    private fun createInitialState(): MutableStateFlow<HQOwnerSeniorityViewState> = MutableStateFlow(
        HQOwnerSeniorityViewState(
            isLoading = false,
            hasTechnicalError = false,
            displayDeductible = false,
        )
    )

    private fun requestNextStep(userIsLongerThan4YearsAsHomeowner: Boolean) {
        storage.setValue(userIsLongerThan4YearsAsHomeowner)
        // Loading is set only when a navigator exists, because without one onComplete never runs
        // to clear it.
        mutableState.update { currentState ->
            currentState.copy(isLoading = navigation != null)
        }
        scope.launch(coroutineContextProvider.io) {
            navigation?.searchDefaults(
                onResult = {
                    mutableState.update { currentState ->
                        currentState.copy(hasTechnicalError = it.isFailure)
                    }
                },
                onComplete = {
                    mutableState.update { it.copy(isLoading = false) }
                },
            )
        }
    }

    fun onBack() {
        // Clears only the error flag; the loading state and the prompt are left unchanged.
        mutableState.update { it.copy(hasTechnicalError = false) }
    }

    fun onContinue() {
        mutableState.update { it.copy(displayDeductible = false) }
        requestNextStep(userIsLongerThan4YearsAsHomeowner = true)
    }

    fun onDismissDeductible() {
        mutableState.update { it.copy(displayDeductible = false) }
    }

    fun onDeductibleChoice(userMightBeLessThan4YearsAsHomeowner: Boolean) {
        // true only opens the deductible prompt and records nothing; false records the answer and
        // moves on.
        if (userMightBeLessThan4YearsAsHomeowner) {
            mutableState.update { it.copy(displayDeductible = true) }
        } else {
            requestNextStep(userIsLongerThan4YearsAsHomeowner = false)
        }
    }
}
