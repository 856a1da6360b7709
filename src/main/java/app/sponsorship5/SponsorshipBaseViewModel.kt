/*
 * Abstract contract for sponsorship list view models: a state flow for the list screen plus a
 * close action.
 */
package app.sponsorship5

import app.common.viewmodel.LifecycleAwareBase
import app.invitation.SponsorshipListViewState
import kotlinx.coroutines.flow.StateFlow

abstract class SponsorshipBaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<SponsorshipListViewState>

    abstract fun close()
}
