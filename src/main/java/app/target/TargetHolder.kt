package app.target

import simulation.Simulation

interface TargetHolder {
    /**
     * Nullable, so callers must handle an absent simulation.
     */
    var target: Simulation?
}
