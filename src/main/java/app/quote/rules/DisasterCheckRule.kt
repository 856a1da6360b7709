package app.quote.rules

import app.disaster.data.MQDisasterData as DisasterData
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import disaster.selection.DisasterResult
import disaster.selection.DisasterSelector

/**
 * Returns [DisasterResult.NotFound] when the [DisasterData] built from the given
 * [DisasterTypeData] list has all its values, [DisasterResult.Found] otherwise.
 */
class DisasterCheckRule : DisasterSelector {
    override fun select(disasters: List<DisasterTypeData>): DisasterResult {
        // The data is rebuilt from the list on every call, so each selection depends only on the
        // list passed in.
        val viewState = DisasterData.fromDisasters(disasters)
        return if (viewState.hasAllValues()) {
            DisasterResult.NotFound
        } else {
            DisasterResult.Found
        }
    }
}
