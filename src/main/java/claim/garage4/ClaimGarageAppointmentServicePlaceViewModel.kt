/*
 * Shows the places where a garage appointment service can take place and hands each user choice to
 * the navigation listener, passing the view model itself along. The list is built lazily on the
 * first read of viewState: the available places are sorted garage first, and only the home option
 * gets the mapped search address. Nothing in this class emits a new state after that.
 */
package claim.garage4

import address9.AddressMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

class ClaimGarageAppointmentServicePlaceViewModel(
    private val context: ClaimGarageAppointmentServicePlaceContext,
    private val navigation: ClaimGarageListener,
) : LifecycleAwareBase() {
    /**
     * Being lazy, the sorting and address mapping run once, on the first access to viewState, and
     * reuse the context as it is at that moment.
     */
    private val placesFlow: Lazy<MutableStateFlow<ClaimGarageAppointmentServicePlaceViewState>> =
        lazy {
            val places = context.availablePlaces
                .sortedWith(PlaceOrderComparator())
                .map { place ->
                    ClaimGarageAppointmentServicePlaceValueViewState(
                        type = place,
                        address = when (place) {
                            // Going to the garage needs no address, so none is shown.
                            ServicePlace.ToTheGarage -> null
                            ServicePlace.AtHome -> AddressMapper.toViewState(context.searchAddress)
                        }
                    )
                }
            MutableStateFlow(ClaimGarageAppointmentServicePlaceViewState(places))
        }
    /**
     * Exposes the same MutableStateFlow typed as a read-only StateFlow.
     */
    private val viewStateFlow: Lazy<StateFlow<ClaimGarageAppointmentServicePlaceViewState>> =
        lazy { placesFlow.value }

    fun navigateToGarageBooking() {
        navigation.onContinue(this)
    }

    fun navigateBack() {
        navigation.onDismiss(this)
    }

    fun selectPlace(place: ServicePlace) {
        navigation.onPlaceSelected(place, this)
    }

    val viewState: StateFlow<ClaimGarageAppointmentServicePlaceViewState>
        get() = viewStateFlow.value

    class PlaceOrderComparator : Comparator<ServicePlace> {
        override fun compare(o1: ServicePlace, o2: ServicePlace): Int {
            // ToTheGarage ranks 0 and AtHome ranks 1, so the garage option is always listed first.
            return compareValues(
                when (o1) {
                    ServicePlace.ToTheGarage -> 0
                    ServicePlace.AtHome -> 1
                },
                when (o2) {
                    ServicePlace.ToTheGarage -> 0
                    ServicePlace.AtHome -> 1
                }

            )
        }
    }
}
