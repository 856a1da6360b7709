package statistics3

import simulation.Simulation

/**
 * Reads the stored simulation's name and replaces the stored simulation.
 */
interface SimulationPort {
    fun getSimulationName(): String?
    fun saveSimulation(simulation: Simulation?)
}
