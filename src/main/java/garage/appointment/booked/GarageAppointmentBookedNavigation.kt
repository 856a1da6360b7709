/*
 * Declares the booked screen's three exits, each receiving the view model that raised it.
 */
package garage.appointment.booked

internal interface GarageAppointmentBookedNavigation {
    fun onUnderstood(from: GarageAppointmentBookedViewModel)
    fun onSaveInCalendar(from: GarageAppointmentBookedViewModel)
    fun onBack(from: GarageAppointmentBookedViewModel)
}
