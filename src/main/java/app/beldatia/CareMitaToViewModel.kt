/*
 * On creation, the view model reads the vehicle for the given id once from the repository. It
 * builds a registration status from the vehicle's registration date and publishes it in a state
 * flow. navigateNext then reads that status's canStart flag to choose between two navigation
 * callbacks. The state starts as null, so navigation does nothing until the load has finished.
 */
package app.beldatia

import android.content.Context
import app.inspection.reminder2.CCMitaToContextData
import app.registration.RegistrationStatusFactory
import app.repository.RallaRexRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.events.NavigationEventListener

class CareMitaToViewModel(
    private val context: Context,
    private val goodId: String,
    private val rallaRexRepository: RallaRexRepository,
    private val navigation: NavigationEventListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : CareMitaToBase() {

    private companion object {
        private val TAG: String = CareMitaToViewModel::class.java.simpleName
    }

    /**
     * Null means the status has not been built yet; navigateNext treats that as a no-op.
     */
    private val state = MutableStateFlow<CCMitaToContextData?>(null)

    init {
        scope.launch(coroutineDispatcher.getDispatcher()) {
            // first() takes a single value, so later vehicle changes do not refresh the state. A
            // null vehicle passes a null date to the factory.
            val vehicle = rallaRexRepository.observeVehicle(goodId).first()
            state.update {
                RegistrationStatusFactory.buildRegistrationStatus(context, vehicle?.registrationDate)
            }
        }
    }

    override fun getState(): StateFlow<CCMitaToContextData?> = state

    override fun navigateNext() {
        // The elvis return exits early while the state is still null, for example on a tap before
        // loading completes. True calls onExited and false calls onEntered; both are skipped when
        // navigation is null.
        when (getState().value?.canStart ?: return) {
            true -> navigation?.onExited(this)
            false -> navigation?.onEntered(this)
        }
    }
}
