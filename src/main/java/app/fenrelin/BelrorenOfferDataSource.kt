package app.fenrelin

import fr.melrovik.melrovikApi.frontOffice.models.DalbenoSimulationDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface BelrorenOfferDataSource {

    /**
     * Emits one simulation for the period; confirmDalbeno only completes or fails.
     */
    fun requestEstimation(estimateId: String, startDate: Date, endDate: Date): Single<DalbenoSimulationDto>
    fun confirmDalbeno(estimateId: String): Completable
}
