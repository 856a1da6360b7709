/*
 * Receives a service choice, back or next, each paired with its source view model.
 */
package claim.garage3

interface GarageServiceListener {
    fun onServiceSelected(
        service: GarageAppointmentService,
        from: ServicesViewModel
    )

    fun onBack(from: ServicesViewModel)

    fun onNext(from: ServicesViewModel)
}
