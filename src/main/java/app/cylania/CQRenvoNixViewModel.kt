/*
 * Holds the state of a screen that offers seniority ranges in years, and reacts to a pick by
 * storing it and running a default search through navigation. The state starts with four fixed
 * ranges. didSelect sets isLoading, then launches searchDefaults in the view model's scope on the
 * io context. Its onResult callback records whether the result failed, and onComplete clears
 * isLoading. resetLoadingState clears only the error flag.
 */
package app.cylania

import app.common.viewmodel.LifecycleAwareBase
import app.filter.ScaleUnit
import app.filter.ValueFilter
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults

class CQRenvoNixViewModel(
    private val storage: SeniorityStorage,
    private val navigation: SeniorityNavigation,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    /**
     * Created lazily on first access, so the four ranges are in place before any update runs.
     */
    private val stateHolder by lazy {
        MutableStateFlow(
            CQRenvoNixViewState(
                choices = listOf(
                    ValueFilter.LessThan(1.0, unit = ScaleUnit.Year),
                    ValueFilter.Between(1.0, 2.0, unit = ScaleUnit.Year),
                    ValueFilter.Between(2.0, 3.0, unit = ScaleUnit.Year),
                    ValueFilter.GreaterThan(3.0, unit = ScaleUnit.Year),
                )
            )
        )
    }
    /**
     * This is the same flow object, typed as read-only, so callers can observe it but not update
     * it.
     */
    val publicState: StateFlow<CQRenvoNixViewState> by lazy { stateHolder }

    /**
     * isLoading is left as it is; only hasTechnicalError goes back to false.
     */
    fun resetLoadingState() {
        stateHolder.update {
            it.copy(
                hasTechnicalError = false
            )
        }
    }

    /**
     * The value is stored and isLoading is set before the search starts, so observers see loading
     * before any callback can change the state.
     */
    fun didSelect(value: ValueFilter) {
        storage.updateValue(value)
        stateHolder.update {
            it.copy(
                isLoading = true
            )
        }
        // The callbacks update the state from the io context; update applies each change
        // atomically against the latest state.
        scope.launch(coroutineContextProvider.io) {
            navigation.searchDefaults(
                onResult = { result ->
                    stateHolder.update {
                        it.copy(
                            hasTechnicalError = result.isFailure
                        )
                    }
                },
                onComplete = {
                    stateHolder.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }

            )
        }
    }

    fun goBack() {
        navigation.onFinished()
    }
}
