/*
 * In-memory holder for one Simulation, null until something assigns it.
 */
package app.holder

import simulation.Simulation
import app.carlocal.CarLocalDataSource

class ValueStore : CarLocalDataSource {
    override var value: Simulation? = null
}
