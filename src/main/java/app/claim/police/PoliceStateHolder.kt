package app.claim.police

/**
 * Starts unset (null) unless given a value; setPolice(null) clears it again.
 */
class PoliceStateHolder(private var police: Boolean? = null) : PoliceState {
    override fun getPolice(): Boolean? {
        return police
    }

    override fun setPolice(police: Boolean?) {
        this.police = police
    }
}
