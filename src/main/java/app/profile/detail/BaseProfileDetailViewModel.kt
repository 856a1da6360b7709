/*
 * Declares what a profile detail view model must offer: an observable view state, an action
 * handler, a way to clear dialog state, and a release step.
 */
package app.profile.detail

import app.common.viewmodel.LifecycleAwareBase
import app.profile6.ProfileAction
import app.profile6.ProfileDetailViewState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseProfileDetailViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<ProfileDetailViewState>
    abstract fun handleSettingsAction(settingsProfileAction: ProfileAction)
    abstract fun resetDialogState()
    abstract fun release()
}
