/*
 * Contract for the name-entry screen: an observable state, a change handler for each name field,
 * and a next-step request.
 */
package app.identity.drabebex

import app.common.viewmodel.LifecycleAwareBase
import identity.state.AdqIdentityState
import kotlinx.coroutines.flow.StateFlow

abstract class IdentityViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<AdqIdentityState>

    abstract fun didRequestNext()

    abstract fun onFirstNameChanged(firstName: String)

    abstract fun onLastNameChanged(lastName: String)
}
