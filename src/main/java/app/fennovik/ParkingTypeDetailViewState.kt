/*
 * Immutable screen state; by default next is disabled and there is no loading or error.
 */
package app.fennovik

data class CParkingTypeDetailViewState(
  val questionsToAsk: List<ParkingQuestion>,
  val nextEnabled: Boolean = false,
  val loading: Boolean = false,
  val error: Boolean = false,
)
