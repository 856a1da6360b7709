/*
 * Stores the damage answers for a claim.
 */
package app.damages

data class CGCDOtherDamagesStorage(override var otherDamages: Boolean? = null,
                                   override var theft: Boolean? = null) : DamagesAccess {
    override var claimId: String? = null
    /**
     * Only otherDamages is required, so a null theft answer does not block completion.
     */
    override fun isComplete(): Boolean = otherDamages != null
}
