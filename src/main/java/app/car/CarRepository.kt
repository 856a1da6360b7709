/*
 * Keeps the car simulation in local storage and mirrors whether one is stored into the statistics
 * store as a car product count, so both change in the same saveSimulation call. The simulation
 * name is read back from the stored value.
 */
package app.car

import app.carlocal.CarLocalDataSource
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import simulation.Simulation
import statistics2.StatisticsStore
import statistics3.SimulationPort

/**
 * Persists the car simulation and records in the car product statistics whether one is stored.
 */
class CarRepository(
    private val storage: CarLocalDataSource,
    private val statisticsRepository: StatisticsStore
) : SimulationPort {

    override fun getSimulationName(): String? {
        return storage.value?.details?.name
    }

    override fun saveSimulation(simulation: Simulation?) {
        storage.value = simulation
        // A stored simulation counts as one car product; a null one clears it to zero.
        val carProductCount = if (simulation != null) 1 else 0
        statisticsRepository.update { statistics ->
            withCarProductCount(carProductCount, statistics)
        }
    }

    private fun withCarProductCount(
        carProduct: Int,
        statistics: Statistics
    ): Statistics =
        statistics.copy(carProduct = statistics.carProduct.copy(carProduct))
}
