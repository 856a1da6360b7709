/*
 * Callbacks the view model invokes for user actions, each passing itself as the sender.
 */
package claim.garage2

interface GarageAppointmentNavigation {
    fun onUnderstood(from: GarageAppointmentViewModel)
    fun onCallGarage(from: GarageAppointmentViewModel)
    fun onGarageDetails(from: GarageAppointmentViewModel)
    fun onBack(from: GarageAppointmentViewModel)
}
