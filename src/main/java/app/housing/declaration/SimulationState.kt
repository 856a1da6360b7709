/*
 * Tells a fresh simulation, whose advantages display defaults on, from one holding a Simulation.
 */
package app.housing.declaration

import simulation.Simulation

sealed class SimulationState {
    data class New(
        val displayAdvantages: Boolean = true,
    ) : SimulationState()

    data class InProgress(
        val simulation: Simulation,
    ) : SimulationState()
}
