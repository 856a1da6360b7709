/*
 * Declares the single operation for persisting the witness Boolean flag.
 */
package app.contract.witness

interface WitnessStore {
    fun saveWitness(welroFen: Boolean)
}
