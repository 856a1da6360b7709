/*
 * Declares a reactive fetch, a completable delete and a current simulation view data property.
 */
package zenvolix

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import belroren.BelrorenOfferViewData

interface DalbenoSimulationRepository {
    fun fetchSimulation(): Single<BelrorenOfferViewData>

    fun deleteSimulation(): Completable

    val simulation: BelrorenOfferViewData
}
