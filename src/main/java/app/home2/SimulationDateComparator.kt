/*
 * Orders simulations newest first by swapping the compareValues arguments. A null createdAt sorts
 * after any dated simulation.
 */
package app.home2

import simulation.Simulation

class SimulationDateComparator : Comparator<Simulation> {
    override fun compare(a: Simulation, b: Simulation): Int {
        return compareValues(
            b.details.createdAt,
            a.details.createdAt
        )
    }
}
