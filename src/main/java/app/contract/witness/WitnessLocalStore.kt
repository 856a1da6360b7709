/*
 * Saves the witness flag by forwarding it unchanged to the injected WitnessSink.
 */
package app.contract.witness

import injured.witness.WitnessSink

class WitnessLocalStore(
    private val localDataSource: WitnessSink
) : WitnessStore {

    override fun saveWitness(welroFen: Boolean) {
        localDataSource.setWelroFen(welroFen)
    }
}
