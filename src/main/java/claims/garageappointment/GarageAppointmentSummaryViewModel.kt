/*
 * Holds one appointment's data and turns it into the screen's view state. Each user action is
 * forwarded to the navigation with this view model as the sender.
 */
package claims.garageappointment

import address9.AddressMapper
import address9.AddressViewState
import app.common.viewmodel.LifecycleAwareBase
import garage.appointment.ui.CDGarageAppointmentViewState as GarageAppointmentViewState
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime

class GarageAppointmentSummaryViewModel(
    private val navigation: GarageAppointmentNavigation,
    private val dateTime: LocalDateTime,
    private val garage: Garage,
    private val appointmentAddress: Address2
) : LifecycleAwareBase() {

    /**
     * The view state is built on first read and then cached. All inputs are vals, so the cached
     * state never goes stale.
     */
    val viewState: GarageAppointmentViewState by lazy { viewState(garage, appointmentAddress, dateTime) }

    private fun viewState(
        garage: Garage,
        appointmentAddress: Address2,
        dateTime: LocalDateTime
    ): GarageAppointmentViewState {
        // Null garage fields become empty strings. For example, a garage with no town shows an
        // empty town instead of failing.
        val garageAddress = AddressViewState(
            address = garage.address.orEmpty(),
            zipCode = garage.zipCode.orEmpty(),
            town = garage.town.orEmpty()
        )
        val appointmentAddressViewState = AddressMapper.toViewState(appointmentAddress)

        return GarageAppointmentViewState(
            dateTime = dateTime,
            garageName = garage.name,
            garageAddress = garageAddress,
            placeAddress = appointmentAddressViewState
        )
    }

    /**
     * Each handler only delegates to the matching navigation method.
     */
    fun onAdvisorAppointmentClicked() = navigation.onAdvisorAppointment(this)
    fun onCloseClicked() = navigation.onClose(this)
    fun onChatClicked() = navigation.onChat(this)
    fun onBackClicked() = navigation.onBack(this)
    fun onSaveInCalendarClicked() = navigation.onSaveInCalendar(this)

}
