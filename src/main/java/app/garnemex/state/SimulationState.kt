/*
 * Either wraps a Simulation already in progress, or describes a new one, which by default displays
 * advantages and targets no step.
 */
package app.garnemex.state

import simulation.Simulation
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep

/**
 * Represents the state of the current simulation.
 */
sealed class SimulationState {
    data class InProgress(val simulation: Simulation) : SimulationState()
    data class New(val displayAdvantages: Boolean = true,
                   val desiredStep: GarneMexStep? = null) : SimulationState()
}
