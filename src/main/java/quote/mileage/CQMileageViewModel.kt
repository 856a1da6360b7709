/*
 * Turns mileage choices into an analytics event, a stored max mileage and a defaults lookup
 * through the navigator, and exposes loading and error flags in one state flow. Every selection
 * action tracks first, then writes the repository, then calls startLoading. startLoading sets
 * loading, launches searchDefaults, sets the error flag from the result and clears loading on
 * completion. clearErrors only resets the error flag.
 */
package quote.mileage

import analytics.EventHandler
import app.housing2.AnalyticsParam
import app.housing2.AnnualMileageRange
import app.ui.renrilix.MileageNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mileage.MaxMileageHandler
import mileage.CQMileageViewState
import search2.searchDefaults
import app.tracking2.ClickEvent
import app.common.viewmodel.LifecycleAwareBase

class CQMileageViewModel(
    navigation: MileageNavigation?,
    private val repository: MaxMileageHandler,
    private val thresholds: List<Int>,
    private val tracker: EventHandler,
) : LifecycleAwareBase(), CQMileageContract {

    private val navigator = navigation
    /**
     * state is the same flow object as mutableState, so every update here reaches observers of
     * state.
     */
    private val mutableState by lazy { MutableStateFlow(CQMileageViewState(thresholds = thresholds)) }
    override val state: StateFlow<CQMileageViewState> by lazy { mutableState }


    private fun onSelected(range: AnnualMileageRange) {
        tracker.track(
            ClickEvent.renriLixMileage().withClickType(ClickEvent.ClickType.Select),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, range.value)
        )
    }

    private fun startLoading() {
        mutableState.update {
            // With no navigator, loading stays false and the launched block does nothing because
            // of the safe call.
            it.copy(loading = navigator != null)
        }
        scope.launch {
            navigator?.searchDefaults(
                onResult = { result ->
                    // A failed request is shown as an error; loading stays as is
                    mutableState.update {
                        // A success result writes error = false, so a later successful lookup also
                        // clears an earlier error.
                        it.copy(error = result.isFailure)
                    }
                },
                onComplete = {
                    mutableState.update {
                        it.copy(loading = false)
                    }
                }
            )
        }
    }

    override fun clearErrors() {
        mutableState.update {
            it.copy(error = false)
        }
    }

    override fun goBack() {
        navigator?.onFinished()
    }

    override fun onMileageSelected(maxMileagePerYear: Int) {
        // A value outside thresholds is ignored entirely: no event, no repository write, no
        // loading.
        if (!thresholds.contains(maxMileagePerYear)) return

        // Only 5000 and 8000 are tracked. With thresholds [5000, 8000, 12000], 12000 passes the
        // check, sends no event, and is still stored.
        when (maxMileagePerYear) {
            5000 -> onSelected(AnnualMileageRange.Less5000)
            8000 -> onSelected(AnnualMileageRange.Less8000)
        }

        repository.setMaxMileagePerYear(maxMileagePerYear)
        startLoading()
    }

    override fun onMileageUnknown() {
        onSelected(AnnualMileageRange.Unknown)
        // Unknown and above-8000 both store null; only the tracked range tells them apart.
        repository.setMaxMileagePerYear(null)
        startLoading()
    }

    override fun onMileageAbove8000() {
        onSelected(AnnualMileageRange.More8000)
        repository.setMaxMileagePerYear(null)
        startLoading()
    }

}
