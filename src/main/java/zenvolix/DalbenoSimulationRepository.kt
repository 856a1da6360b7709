package zenvolix

import I80.b_2
import I80.v_2
import belroren.BelrorenOfferViewData

/**
 * fetchSimulation returns the stored offer updated with remote prices.
 */
interface DalbenoSimulationRepository {
    fun fetchSimulation(): v_2<BelrorenOfferViewData>

    fun deleteSimulation(): b_2

    val simulation: BelrorenOfferViewData
}
