package app.target

import simulation.Simulation

interface TargetHolder {
    /**
     * Both accessors are nullable, so callers must handle an absent simulation.
     */
    var target: Simulation?
}
