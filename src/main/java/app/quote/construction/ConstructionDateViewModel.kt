/*
 * Offers four fixed construction-age choices as state, writes the selected one to storage, and
 * then runs the default search through the navigator on a coroutine. State is exposed as a
 * read-only StateFlow. The result callback sets the error flag, and the completion callback clears
 * the loading flag. clearErrors resets the error once the screen has shown it.
 */
package app.quote.construction

import app.common.viewmodel.LifecycleAwareBase
import app.filter.ValueFilter
import app.filter.ScaleUnit
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class ConstructionDateViewModel(
    private val storage: ConstructionDateStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    /**
     * Lazy, so the initial state is built on the first read of state or the first update.
     */
    private val mutableState: MutableStateFlow<HQConstructionDateViewState> by lazy {
        MutableStateFlow(createInitialState())
    }

    /**
     * The same flow is exposed under its read-only type, so only this class can change it.
     */
    val state: StateFlow<HQConstructionDateViewState> by lazy {
        mutableState
    }

    private fun createInitialState(): HQConstructionDateViewState {
        // Values are ages in years; the screen shows them as construction years.
        val choices = listOf(
            ValueFilter.LessThan(value = 5.0, unit = ScaleUnit.Year),
            ValueFilter.Between(min = 5.0, max = 10.0, unit = ScaleUnit.Year),
            ValueFilter.Between(min = 11.0, max = 50.0, unit = ScaleUnit.Year),
            ValueFilter.GreaterThan(value = 50.0, unit = ScaleUnit.Year),
        )
        return HQConstructionDateViewState(
            choices = choices,
            isLoading = false,
            hasTechnicalError = false
        )
    }

    fun clearErrors() {
        mutableState.update {
            it.copy(
                hasTechnicalError = false
            )
        }
    }

    fun didSelect(value: ValueFilter) {
        storage.value = value
        mutableState.update {
            it.copy(
                isLoading = navigation != null
            )
        }

        // With no navigator, nothing is searched and the loading flag is not raised.
        scope.launch(coroutineContextProvider.context()) {
            navigation?.searchDefaults(
                onResult = { result ->
                    applyResult(result)
                },
                onComplete = {
                    applyFailure()
                },
            )
        }
    }

    /**
     * A failed result raises the error flag, and a successful one clears any earlier error.
     */
    private fun applyResult(result: Result<Unit>) {
        mutableState.update {
            it.copy(
                hasTechnicalError = result.isFailure
            )
        }
    }

    /**
     * Runs from onComplete and only clears the loading flag; the error flag is left as applyResult
     * set it.
     */
    private fun applyFailure() {
        mutableState.update {
            it.copy(
                isLoading = false
            )
        }
    }

    /**
     * Does nothing when no navigator was given.
     */
    fun close() {
        navigation?.onFinished()
    }
}
