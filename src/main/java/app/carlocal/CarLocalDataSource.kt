package app.carlocal

import simulation.Simulation

/**
 * Holds the car simulation of the session; null while none is kept.
 */
interface CarLocalDataSource {
    var value: Simulation?
}
