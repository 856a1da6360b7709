/*
 * Parking options to show as cards, plus loading and error flags; a true error flag triggers the
 * toast.
 */
package app.quote.parkingtype

data class CParkingTypeViewState(
    val values: List<ParkingType>,
    val loading: Boolean = false,
    val error: Boolean = false
)
