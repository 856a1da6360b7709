package housing.simulation.local

import simulation.Simulation

/**
 * The housing simulation kept on the device: the id of the last one saved, and where a new one is
 * saved.
 */
interface HousingSimulationLocalSource {
    val clientId: String?

    fun saveSimulation(simulation: Simulation?)
}
