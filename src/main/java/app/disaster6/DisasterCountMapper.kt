package app.disaster6

import app.eltavan.model.DisasterMotoContext
import disaster3.DisasterView

object DisasterCountMapper {

    /**
     * Returns null only when no view is given; each missing count becomes 0.
     */
    fun map(motoDisasterStorage: DisasterView?): DisasterMotoContext? {
        return motoDisasterStorage?.let { state ->
            DisasterMotoContext(
                numberDisasterMeteo = state.getDisasterData().getMeteoCount() ?: 0,
                numberDisasterStealing = state.getDisasterData().getStealingCount() ?: 0,
                numberDisasterCollision = state.getDisasterData().getCollisionCount() ?: 0,
                numberDisasterLossOrDamage = state.getDisasterData().getLossOrDamageCount() ?: 0
            )
        }
    }
}
