/*
 * Declares the one operation that reports damage as two yes/no flags.
 */
package app.claim.damage

interface DamageClaimPort {
    fun reportDamage(
        otherDamages: Boolean,
        theft: Boolean,
    )
}
