/*
 * Declares navigation actions for appointments, directions, rescheduling, help, details and
 * contact, each started from a ContactsOverviewBaseViewModel.
 */
package app.appointment.navigation

import contacts.overview.ContactsOverviewBaseViewModel

interface AppointmentNavigator {
    fun openAppointment(appointmentId: String, from: ContactsOverviewBaseViewModel)
    fun openDirections(from: ContactsOverviewBaseViewModel)
    fun openReschedule(from: ContactsOverviewBaseViewModel)
    fun openHelp(from: ContactsOverviewBaseViewModel)
    fun openDetails(from: ContactsOverviewBaseViewModel)
    fun openContact(from: ContactsOverviewBaseViewModel)
}
