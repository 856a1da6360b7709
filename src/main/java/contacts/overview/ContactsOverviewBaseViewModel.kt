/*
 * Abstract contract between the contacts overview screen and its view model: the screen calls the
 * click and refresh handlers and collects view state from getState.
 */
package contacts.overview

import app.common.viewmodel.LifecycleAwareBase
import app.contacts.ContactsOverviewViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ContactsOverviewBaseViewModel : LifecycleAwareBase() {

    abstract fun onAppointmentClicked(appointmentId: String)

    abstract fun onAddContactClicked()

    abstract fun onContactsClicked()

    abstract fun onProfileClicked()

    abstract fun onHomeClicked()

    abstract fun getState(): StateFlow<ContactsOverviewViewState>

    abstract fun onRefresh()
}
