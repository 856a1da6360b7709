/*
 * Builds the parking-type detail screen from a parking location, a storage, a tracker and a step.
 * The public factory wires a view model and a tracking context into the fragment. A storage of the
 * wrong type throws here rather than failing later. A navigator of the wrong type silently becomes
 * null.
 */
package app.fennovik

import analytics.EventHandler
import app.quote.parkingtype.ParkingLocation
import app.tracking2.ClickEvent
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.status.Storage
import search2.SearchNavigator

object ParkingTypeDetailFactory {

  /**
   * Chooses click events by location. PrivateStreet yields (parkingPrivateStreet, null, null).
   * Collective yields all three collective events. Any other location yields three nulls.
   */
  private fun createViewState(
    step: RenriLixStep,
    parkingType: ParkingLocation
  ): CParkingTypeDetailTrackingContext = CParkingTypeDetailTrackingContext(
    step.trackerView,
    when(parkingType) {
      ParkingLocation.PrivateStreet -> ClickEvent.parkingPrivateStreet()
      ParkingLocation.Collective -> ClickEvent.parkingCollective()
      else -> null
    },
    when(parkingType) {
      ParkingLocation.Collective -> ClickEvent.parkingCollectiveSecondary()
      else -> null
    },
    ClickEvent.parkingCollectiveTertiary().takeIf { parkingType == ParkingLocation.Collective }
  )

  fun createParkingTypeDetail(
    navigation: SearchNavigator?,
    parkingType: ParkingLocation,
    parkingTypeDetailStorage: Storage,
    tracker: EventHandler,
    step: RenriLixStep.ParkingTypeDetail
  ): CParkingTypeDetailFragment = CParkingTypeDetailFragment.create(
    CQParkingTypeDetailViewModel(
      navigation as? ParkingNavigation,
      parkingTypeDetailStorage as? CParkingTypeDetailStorage
        ?: throw IllegalStateException("Attempt to cast an incompatible storage"),
      ParkingTypeDetailMapper.stackFor(parkingType)
    ),
    tracker,
    createViewState(step, parkingType)
  )
}
