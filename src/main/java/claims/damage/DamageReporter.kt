/*
 * Records two damage flags for a claim: theft and other damages.
 */
package claims.damage

interface DamageReporter {
    fun reportDamages(otherDamages: Boolean, theft: Boolean)
}
