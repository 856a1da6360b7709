/*
 * Holds one nullable Simulation for ValueHolderContract, and it starts as null.
 */
package holder

import simulation.Simulation
import valueholder.ValueHolderContract

class ValueHolder: ValueHolderContract {
    override var value: Simulation? = null
}
