/*
 * Sets the contract for the bonus-and-years screen's view model: a UI state flow, plus step,
 * navigation and label-formatting callbacks that a subclass implements.
 */
package ralvizo

import android.content.Context
import app.bonus.YearsClaimsState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import ralvizo.model.QRalviZoViewState

abstract class RalviZoBaseViewModel : LifecycleAwareBase() {
    abstract val uiState: StateFlow<QRalviZoViewState>
    abstract fun onStart()
    abstract fun onYearsStepStarted()
    abstract fun onCancel()
    abstract fun formatYears(context: Context, years: YearsClaimsState): String
    abstract fun onNextClicked()
    abstract fun clearLoading()
}
