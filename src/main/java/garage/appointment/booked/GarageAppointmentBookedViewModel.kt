/*
 * Turns a booked garage appointment, its garage and the appointment address into screen state. It
 * relays each user action to the navigation interface, passing itself as the source.
 */
package garage.appointment.booked

import address9.AddressMapper
import address9.AddressViewState
import app.common.viewmodel.LifecycleAwareBase
import app.garage5.ClaimGarageAppointment as GarageAppointment
import garage.appointment.ui.CDGarageAppointmentViewState as GarageAppointmentViewState
import app.address.form.Address
import garage2.GSGarage as Garage

internal class GarageAppointmentBookedViewModel(
    private val navigation: GarageAppointmentBookedNavigation,
    private val garageAppointment: GarageAppointment,
    private val garage: Garage,
    private val appointmentAddress: Address
) : LifecycleAwareBase() {

    /**
     * Built once on first read and then reused. A missing garage address, zip code or town becomes
     * an empty string, while the place address is mapped through AddressMapper.
     */
    val viewState: GarageAppointmentViewState by lazy {
        garageAppointment.run {
            GarageAppointmentViewState(
                dateTime = dateTime,
                garageName = garage.name,
                garageAddress = AddressViewState(
                    address = garage.address.orEmpty(),
                    zipCode = garage.zipCode.orEmpty(),
                    town = garage.town.orEmpty()
                ),
                placeAddress = AddressMapper.toViewState(appointmentAddress)
            )
        }
    }

    fun navigateBack() {
        navigation.onBack(this)
    }

    fun onSaveInCalendarClicked() {
        navigation.onSaveInCalendar(this)
    }

    fun onUnderstoodClicked() {
        navigation.onUnderstood(this)
    }
}
