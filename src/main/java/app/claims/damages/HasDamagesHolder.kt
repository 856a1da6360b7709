/*
 * Stores the damages answer; complete once it is true or false.
 */
package app.claims.damages

class HasDamagesHolder(
    override var hasDamages: Boolean?
) : HasDamagesStorage {
    override var claimId: String? = null
    override fun isComplete(): Boolean = hasDamages != null
}
