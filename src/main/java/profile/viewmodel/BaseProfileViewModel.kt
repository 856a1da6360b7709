/*
 * Declares the contract a profile screen talks to: one observable state stream plus the user
 * actions a profile view model must handle.
 */
package profile.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.profile4.ProfileMemberViewData
import app.profile4.ProfileSection
import app.profile4.ProfileViewState as ProfileState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseProfileViewModel : LifecycleAwareBase() {
    /**
     * Read-only; implementations expose their mutable flow through this.
     */
    abstract val state: StateFlow<ProfileState>
    abstract fun onScreenOpened()
    abstract fun onMenuChoice(choice: ProfileSection)
    abstract fun onItemSelected(data: ProfileMemberViewData)
    abstract fun onClose()
    abstract fun dismissError()
    abstract fun confirmSignout()
    abstract fun clearPendingAction()
}
