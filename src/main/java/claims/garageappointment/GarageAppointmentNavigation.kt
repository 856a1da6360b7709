/*
 * These are the actions the summary view model forwards. Each one passes the view model as the
 * sender.
 */
package claims.garageappointment

interface GarageAppointmentNavigation {
    fun onSaveInCalendar(from: GarageAppointmentSummaryViewModel)
    fun onBack(from: GarageAppointmentSummaryViewModel)
    fun onChat(from: GarageAppointmentSummaryViewModel)
    fun onAdvisorAppointment(from: GarageAppointmentSummaryViewModel)
    fun onClose(from: GarageAppointmentSummaryViewModel)
}
