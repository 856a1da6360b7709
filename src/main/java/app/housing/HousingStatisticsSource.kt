/*
 * Persists the housing simulation in a value holder and reads its id and name back from it. On
 * every save it also updates the housing product count in the stored statistics, 1 when a
 * simulation is kept and 0 when it is cleared.
 */
package app.housing

import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import housing.simulation.local.HousingSimulationLocalSource
import simulation.Simulation
import statistics2.StatisticsStore
import statistics3.SimulationPort
import valueholder.ValueHolderContract

/**
 * Persists the housing simulation and records in the housing product statistics whether one is
 * stored; clientId is the stored simulation's id.
 */
class HousingStatisticsSource(
    private val storage: ValueHolderContract,
    private val statisticsRepository: StatisticsStore
) : SimulationPort, HousingSimulationLocalSource {

    override val clientId: String?
        get() = storage.value?.details?.id

    override fun getSimulationName(): String? {
        return storage.value?.details?.name
    }

    override fun saveSimulation(simulation: Simulation?) {
        storage.value = simulation
        // Saving null clears the stored simulation, and the count becomes 0.
        val housingProductCount = if (simulation != null) 1 else 0
        statisticsRepository.update { statistics ->
            withHousingProductCount(housingProductCount, statistics)
        }
    }

    /**
     * The count replaces the first property of the nested housingProduct entry through its copy.
     * The other statistics fields, and the rest of that entry, are kept as they are.
     */
    private fun withHousingProductCount(
        housingProduct: Int,
        statistics: Statistics
    ): Statistics =
        statistics.copy(housingProduct = statistics.housingProduct.copy(housingProduct))
}
