package disaster.selection

import app.disaster.model.QDisasterTypeData as DisasterTypeData

/**
 * Reduces a list of disaster types to Found or NotFound.
 */
interface DisasterSelector {
  /** Computes a result for the given disasters */
  fun select(disasters: List<DisasterTypeData>): DisasterResult
}
