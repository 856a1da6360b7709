/*
 * Defines the contract for settings view models on top of LifecycleAwareBase: a StateFlow of
 * SettingsViewData, a handler for each SettingsSection action, a view-state refresh, and start and
 * stop hooks.
 */
package settings

import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase
import app.settings.model.SettingsSection
import app.settings.model.SettingsViewData

abstract class SettingsViewModelBase : LifecycleAwareBase() {

    abstract val viewState: StateFlow<SettingsViewData>

    abstract fun onSettingsAction(settingsActionType: SettingsSection)
    abstract fun updateViewState()
    abstract fun onStart()
    abstract fun onStop()
}
