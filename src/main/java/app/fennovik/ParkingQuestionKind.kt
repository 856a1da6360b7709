/*
 * Names the questions to ask, in the order the mapper lists them.
 */
package app.fennovik

enum class ParkingQuestionKind {
  Closed,
  Covered,
}
