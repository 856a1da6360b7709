/*
 * Holds contacts overview state; all three fields default, so ContactsOverviewViewState() builds
 * an empty state.
 */
package app.contacts

import app.home3.HomeUserViewState

data class ContactsOverviewViewState(
    val user: HomeUserViewState? = null,
    val canBookAppointment: Boolean = false,
    val nextAppointmentViewData: NextAppointmentViewData? = null
)
