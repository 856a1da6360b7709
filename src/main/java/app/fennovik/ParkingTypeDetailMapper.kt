/*
 * Maps a parking location to the ordered question kinds this step asks: Collective asks Covered
 * then Closed, and PrivateStreet asks only Covered. PublicStreet and Garage throw
 * IllegalStateException, so callers must not route them here.
 */
package app.fennovik

import app.quote.parkingtype.ParkingLocation as AParkingLocation

object ParkingTypeDetailMapper {
  fun stackFor(
    parkingType: AParkingLocation,
  ): CParkingTypeDetailContext = when (parkingType) {
    AParkingLocation.Collective -> {
      CParkingTypeDetailContext(
        listOf(ParkingQuestionKind.Covered, ParkingQuestionKind.Closed),
      )
    }

    AParkingLocation.PrivateStreet -> CParkingTypeDetailContext(
      listOf(ParkingQuestionKind.Covered),
    )

    AParkingLocation.PublicStreet, AParkingLocation.Garage -> {
      error("Stack must not display parking type detail for $parkingType")
    }
  }
}
