package app.quote.parkingtype2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LifecycleOwner
import app.common.viewmodel.LifecycleAwareBase
import app.parking3.ParkingLocation
import app.parking3.MQParkingTypeViewState as ParkingTypeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import parking4.ParkingTypeStore
import search2.SearchNavigator
import search2.completeDefaults

/**
 * The moto quote's parking type step: offers every parking location, stores the chosen one and
 * asks the navigation for the next step.
 */
class ParkingTypeViewModel(
    private val navigation: SearchNavigator?,
    private val store: ParkingTypeStore
) : LifecycleAwareBase() {

    private val state = MutableStateFlow(ParkingTypeViewState(ParkingLocation.entries))

    @Composable
    fun viewState(): ParkingTypeViewState = state.collectAsState().value

    fun selectParkingType(parkingType: ParkingLocation) {
        store.saveParkingType(parkingType)
        scope.launch { navigation?.completeDefaults() }
    }

    fun attachFragment(owner: LifecycleOwner) = attachLifecycleOwner(owner)
}
