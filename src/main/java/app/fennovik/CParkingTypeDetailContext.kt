/*
 * Lists which parking question kinds the screen asks, in order.
 */
package app.fennovik

data class CParkingTypeDetailContext(
    val questionsToAsk: List<ParkingQuestionKind>
)
