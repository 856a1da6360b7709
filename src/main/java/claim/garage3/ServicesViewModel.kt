/*
 * Holds the service list for the screen and passes user actions on to a GarageServiceListener,
 * sending itself along with each call.
 */
package claim.garage3

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ServicesViewModel(
    private val context: ClaimGarageAppointmentServiceGarageContext,
    private val navigation: GarageServiceListener,
) : LifecycleAwareBase() {

    /**
     * The service list is read from context.availableServices once, the first time viewState is
     * used, and nothing in this class changes it afterwards.
     */
    private val stateSource: MutableStateFlow<ServicesViewState> by lazy {
        val services = context.availableServices
        MutableStateFlow(ServicesViewState(
            services = services,
        ))
    }

    /**
     * The screen gets a read-only StateFlow view of the same state.
     */
    val viewState: StateFlow<ServicesViewState> by lazy { stateSource }

    fun navigateBack() {
        navigation.onNext(this)
    }

    fun navigateToHome() {
        navigation.onBack(this)
    }

    fun navigateToService(service: GarageAppointmentService) {
        navigation.onServiceSelected(service, this)
    }
}
