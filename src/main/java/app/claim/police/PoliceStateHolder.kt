package app.claim.police

/**
 * An in-memory PoliceState holding one nullable police flag.
 */
class PoliceStateHolder(private var police: Boolean? = null) : PoliceState {
    override var claimId: String? = null
    /**
     * Storing either true or false counts as complete, and setting null makes the state incomplete
     * again.
     */
    override fun isComplete(): Boolean = police != null

    override fun getPolice(): Boolean? {
        return police
    }

    override fun setPolice(police: Boolean?) {
        this.police = police
    }
}
