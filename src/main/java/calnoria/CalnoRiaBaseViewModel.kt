/*
 * Declares what subclasses must add on top of LifecycleAwareBase. They expose a read-only
 * StateFlow of CalnoRiaViewState for observers. They also provide action methods for visibility
 * changes, garage selection, contact actions (email, web search, map, phone), back navigation and
 * clearing.
 */
package calnoria

import app.common.viewmodel.LifecycleAwareBase
import app.garage.model.GSCalnoRiaViewState as CalnoRiaViewState
import kotlinx.coroutines.flow.StateFlow
import maps.model.GeoPoint

abstract class CalnoRiaBaseViewModel : LifecycleAwareBase() {
    /**
     * Ui State
     */
    abstract val uiState: StateFlow<CalnoRiaViewState>

    /**
     * Actions
     */
    abstract fun onCalnoRiaShown()
    abstract fun onGarageSelected()
    abstract fun onCalnoRiaHidden()
    abstract fun onNavigateToAction()
    abstract fun sendEmail(emailAddress: String)
    abstract fun searchGarageOnGoogle()
    abstract fun openLocation(location: GeoPoint)
    abstract fun callPhone(phoneNumber: String)
    abstract fun onPhoneActionClicked()
    abstract fun onBackClicked()
    abstract fun onCleared()
}
