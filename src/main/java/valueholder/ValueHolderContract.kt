package valueholder

import simulation.Simulation

/**
 * Holds the housing simulation of the session; null while none is kept.
 */
interface ValueHolderContract {
    var value: Simulation?
}
