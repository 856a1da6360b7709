/*
 * Extends ClaimStorage with getting and setting a nullable Boolean witness.
 */
package app.model.option

import claim2.ClaimStorage

interface WitnessHolder : ClaimStorage {

    fun setWitness(witness: Boolean?)

    fun getWitness(): Boolean?
}
