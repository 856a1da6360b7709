/*
 * Converts an optional DisasterView into a DisasterMotoContext of four claim counts, turning each
 * missing count into zero.
 */
package app.disaster6

import app.eltavan.model.DisasterMotoContext
import disaster3.DisasterView

object DisasterCountMapper {

    fun map(motoDisasterStorage: DisasterView?): DisasterMotoContext? {
        // A null input gives null, not a context of zeros.
        return motoDisasterStorage?.let { state ->
            DisasterMotoContext(
                corporal = state.disasterMotoData.corporal ?: 0,
                materialResponsible = state.disasterMotoData.materialResponsible ?: 0,
                materialNotResponsible = state.disasterMotoData.materialNotResponsible ?: 0,
                theft = state.disasterMotoData.theft ?: 0
            )
        }
    }
}
