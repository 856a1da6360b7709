package app.disaster.check

import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster3.SdqDisasterData
import disaster.selection.DisasterResult
import disaster.selection.DisasterSelector

/**
 * Implementation of [DisasterSelector] that checks whether SDQ disaster data is complete.
 *
 * Delegates to [SdqDisasterData.fromDisasters] to build the model, then uses
 * [SdqDisasterData.isComplete] to return the appropriate [DisasterResult].
 */
class DisasterChecker : DisasterSelector {

  override fun select(disasters: List<DisasterTypeData>): DisasterResult {
    // Rebuilt from the list on every call; nothing is cached.
    val sdqDisasterData = SdqDisasterData.fromDisasters(disasters)
    // A complete model yields NotFound and an incomplete one yields Found.
    return if (sdqDisasterData.isComplete) DisasterResult.NotFound else DisasterResult.Found
  }
}
