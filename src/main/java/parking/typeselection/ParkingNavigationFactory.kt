/*
 * Builds the parking type detail fragment for a chosen parking location. It checks the storage
 * type, wires a signing step view model with the mapper's stack for that location, and attaches a
 * tracking context chosen per location. Locations without tracking events get a null context.
 */
package parking.typeselection

import app.bradatro.CombinedServiceApi
import app.fennovik.CParkingTypeDetailFragment
import app.fennovik.ParkingTypeDetailMapper
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.fennovik.CParkingTypeDetailTrackingContext as ParkingTypeDetailTrackingContext
import app.quote.parkingtype.ParkingLocation
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import androidx.fragment.app.Fragment
import quote.status.Storage
import signing.steps.SigningStepViewModel

object ParkingNavigationFactory {

    private fun buildParkingTypeConfig(
        parkingType: ParkingLocation
    ): ParkingTypeDetailTrackingContext? {
        // Garage and PublicStreet return null here before any context is built, so the fragment
        // receives no tracking configuration for them.
        val viewEvent =
            when (parkingType) {
                ParkingLocation.Collective -> TrackerView.fennoVikCollective
                ParkingLocation.PrivateStreet -> TrackerView.fennoVikPrivateStreet
                ParkingLocation.Garage,
                ParkingLocation.PublicStreet -> return null
            }

        // Collective gets view, covered, closed and next events. PrivateStreet gets only view and
        // covered, with closed and next left null.
        return ParkingTypeDetailTrackingContext(
            trackerView = viewEvent,
            coveredYesNoClick =
                when (parkingType) {
                    ParkingLocation.Collective -> ClickEvent.fennoVikCollectiveCovered
                    ParkingLocation.PrivateStreet -> ClickEvent.fennoVikPrivateStreetCovered
                    else -> null
                },
            closedYesNoClick =
                when (parkingType) {
                    ParkingLocation.Collective -> ClickEvent.fennoVikCollectiveClosed
                    else -> null
                },
            clickNextClick =
                ClickEvent.fennoVikCollectiveNext.takeIf { parkingType == ParkingLocation.Collective }
        )
    }

    fun createFragment(
        navigation: CombinedServiceApi,
        parkingType: ParkingLocation,
        parkingTypeDetailStorage: Storage,
        tracker: EventHandler
    ): Fragment {
        // This throws IllegalStateException for any other storage type, so parkingTypeDetailStorage
        // is smart-cast to ParkingTypeDetailStorage below.
        check(parkingTypeDetailStorage as? ParkingTypeDetailStorage != null) {
            "Attempt to cast an incompatible storage"
        }
        // The view model combines navigation, the checked storage and
        // ParkingTypeDetailMapper.stackFor(parkingType). The tracker and the possibly null
        // tracking context are passed alongside it.
        return CParkingTypeDetailFragment.create(
            SigningStepViewModel(
                navigation,
                parkingTypeDetailStorage,
                ParkingTypeDetailMapper.stackFor(parkingType)
            ),
            tracker,
            buildParkingTypeConfig(parkingType)
        )
    }
}
