/*
 * Chooses a disaster selection result from the housing disaster data built out of the given list.
 */
package app.disaster.eligibility

import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.housing.disaster.HousingDisasterData
import disaster.selection.DisasterResult
import disaster.selection.DisasterSelector

class DisasterEligibilityChecker : DisasterSelector {

    override fun select(disasters: List<DisasterTypeData>): DisasterResult {
        val housingDisasterData = HousingDisasterData.fromDisasters(disasters)

        // Incomplete housing data yields Found; complete data yields NotFound.
        if (!housingDisasterData.isComplete) {
            return DisasterResult.Found
        }

        return DisasterResult.NotFound
    }
}
