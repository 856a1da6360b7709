/*
 * These are the callbacks a place-selection view model raises, each passing the sending view
 * model.
 */
package claim.garage4

interface ClaimGarageListener {

    fun onDismiss(from: ClaimGarageAppointmentServicePlaceViewModel)

    fun onPlaceSelected(place: ServicePlace, from: ClaimGarageAppointmentServicePlaceViewModel)

    fun onContinue(from: ClaimGarageAppointmentServicePlaceViewModel)

}
