/*
 * Tells a new simulation, which shows advantages by default and may target a step, from one
 * already in progress.
 */
package app.quote.state

import simulation.Simulation
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

sealed class SimulationState {

    data class New(
        val displayAdvantages: Boolean = true,
        val desiredStep: RenriLixStep? = null
    ) : SimulationState()

    data class InProgress(val simulation: Simulation) : SimulationState()
}
