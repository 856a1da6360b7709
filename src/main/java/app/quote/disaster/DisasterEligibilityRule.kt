/*
 * Turns a list of disaster type entries into Found or NotFound, depending on whether the data
 * built from them reports that every value is present.
 */
package app.quote.disaster

import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster5.CQDisasterData as DisasterData
import disaster.selection.DisasterResult
import disaster.selection.DisasterSelector

class DisasterEligibilityRule : DisasterSelector {

    override fun select(disasters: List<DisasterTypeData>): DisasterResult {
        // The whole list is converted at once, and the result is Found only when hasAllValues
        // returns true.
        return if (DisasterData.fromDisasters(disasters).hasAllValues())
            DisasterResult.Found
        else
            DisasterResult.NotFound
    }
}
