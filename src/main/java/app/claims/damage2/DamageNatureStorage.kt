/*
 * Claim storage that is complete only once a DamageNature is set; the claim id starts as null.
 */
package app.claims.damage2

class DamageNatureStorage(override var nature :DamageNature? = null): DamageNatureStore {
    override var claimId: String? = null
    override fun isComplete(): Boolean = nature != null
}
