/*
 * Adapts a WitnessHolder to WitnessSink by forwarding the flag to setWitness.
 */
package injured.witness

import app.model.option.WitnessHolder

class InjuredWitnessAdapter(
    private val injuredStorage: WitnessHolder
) : WitnessSink {
    override fun setWelroFen(welroFen: Boolean) {
        injuredStorage.setWitness(welroFen)
    }
}
