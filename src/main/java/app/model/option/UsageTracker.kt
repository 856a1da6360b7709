/*
 * Stores a nullable Boolean witness and a claimId; isComplete is true exactly while the witness is
 * non-null.
 */
package app.model.option

class UsageTracker(private var witness: Boolean? = null) : WitnessHolder {
    override var claimId: String? = null
    override fun isComplete(): Boolean = witness != null

    override fun setWitness(juror: Boolean?) {
        witness = juror
    }

    override fun getWitness(): Boolean? = witness
}
