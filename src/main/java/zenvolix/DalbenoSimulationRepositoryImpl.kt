/*
 * Joins a local contract context with a remote offer source. fetchSimulation requests an
 * estimation with the context's contract id and dates, then picks the option matching the
 * context's offer id and writes its prices onto the summary read from the local source.
 * deleteSimulation sends confirmDalbeno with the contract id, and simulation reads the summary
 * anew on each access.
 */
package zenvolix

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.contract21.ContractContextSource
import app.fenrelin.BelrorenOfferDataSource
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoSimulationDto
import belroren.BelrorenOfferViewData

class DalbenoSimulationRepositoryImpl(
    private val localSource: ContractContextSource,
    private val remoteSource: BelrorenOfferDataSource
) : DalbenoSimulationRepository {

    override val simulation: BelrorenOfferViewData
        get() = localSource.getSummary()

    /**
     * getContext is called once per argument, so each value is read separately.
     */
    override fun fetchSimulation(): Single<BelrorenOfferViewData> {
        return remoteSource.requestEstimation(
            estimateId = localSource.getContext().contractId,
            startDate = localSource.getContext().startDate,
            endDate = localSource.getContext().endDate,
        ).map { toSimulationResult(it) }
    }

    override fun deleteSimulation(): Completable {
        return remoteSource.confirmDalbeno(
            estimateId = localSource.getContext().contractId
        )
    }

    private fun toSimulationResult(estimation: DalbenoSimulationDto): BelrorenOfferViewData {

        // A null option list or no option with the context's offer id throws here, and since this
        // runs inside map the Single ends with that error.
        val simulationResult = estimation.options
            ?.firstOrNull { it.id == localSource.getContext().offerId }
            ?: throw SimulationException.OptionNotFoundException

        return simulation.also {
            // The saving uses the stored yearly price before it is replaced and is floored at
            // zero: 600 stored and 540 offered give 60, while 650 offered give 0. A missing yearly
            // price counts as 0.0, so the saving becomes the full stored price.
            it.costSaving = maxOf(0.0, simulation.yearlyPrice - (simulationResult.yearly?.price ?: 0.0))
            it.monthlyPrice = simulationResult.monthly?.price ?: 0.0
            it.yearlyPrice = simulationResult.yearly?.price ?: 0.0
        }
    }

    /**
     * The only case is one shared object instance, so callers can match it by type.
     */
    sealed class SimulationException : Exception() {
        object OptionNotFoundException : SimulationException()
    }
}
