package app.carlocal

import app.simulation.Simulation

/**
 * Holds the car simulation of the session; null while none is kept.
 */
interface CarLocalDataSource {
    var value: Simulation?
}
