/*
 * Keeps the current simulation in TargetHolder.target and reads its name and id from its details.
 * On saving, the target is replaced first, and then the statistics are updated with 1 when a
 * simulation was given or 0 when it was null.
 */
package statistics3

import simulation.Simulation
import app.target.TargetHolder
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import statistics2.StatisticsStore

/**
 * Persists the simulation and records in the moto product statistics whether one is stored.
 */
class SimulationStatisticsStore(
    private val storage: TargetHolder,
    private val statisticsRepository: StatisticsStore
) : SimulationPort {

    override fun getSimulationName(): String? {
        return storage.target?.details?.name
    }

    override fun saveSimulation(simulation: Simulation?) {
        storage.target = simulation
        // For example, saveSimulation(null) clears the target and records 0.
        val motoProductCount = if (simulation != null) 1 else 0
        statisticsRepository.update { statistics ->
            withMotoProductCount(motoProductCount, statistics)
        }
    }

    /**
     * Replaces only motoProduct, with a copy that has the count passed as its first constructor
     * argument; other statistics fields are kept.
     */
    private fun withMotoProductCount(
        motoProduct: Int,
        statistics: Statistics
    ): Statistics =
        statistics.copy(motoProduct = statistics.motoProduct.copy(motoProduct))

    /** Null when no simulation is stored. */
    fun getSimulationId(): String? = storage.target?.details?.id
}
