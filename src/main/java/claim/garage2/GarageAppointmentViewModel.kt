/*
 * Turns a garage into the screen's view state and relays each user action to the navigation
 * handler, passing itself as the sender.
 */
package claim.garage2

import app.common.viewmodel.LifecycleAwareBase
import garage2.GSGarage as Garage

class GarageAppointmentViewModel(
    private val navigation: GarageAppointmentNavigation,
    private val garage: Garage
) : LifecycleAwareBase() {

    /**
     * Computed on the first read and then reused, so later changes to the garage do not reach the
     * screen.
     */
    val viewState by lazy {
        CDGarageAppointmentBookedBySomeoneElseViewState(
            garageName = garage.name,
            garageCity = garage.town,
            garageApproved = garage.isApproved
        )
    }

    fun onCallGarage() {
        navigation.onCallGarage(this)
    }

    fun onBack() {
        navigation.onBack(this)
    }

    fun onGarageDetails() {
        navigation.onGarageDetails(this)
    }

    fun onUnderstood() {
        navigation.onUnderstood(this)
    }
}
