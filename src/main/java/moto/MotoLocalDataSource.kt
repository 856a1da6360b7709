package moto

import app.target.TargetHolder
import simulation.Simulation

/**
 * Keeps the moto simulation in memory only; it starts as null and the session clears it.
 */
class MotoLocalDataSource : TargetHolder {
    override var target: Simulation? = null
}
