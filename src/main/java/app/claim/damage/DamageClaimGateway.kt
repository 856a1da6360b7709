/*
 * Implements the damage port by passing both flags, unchanged and in the same order, to the
 * wrapped reporter.
 */
package app.claim.damage

import claims.damage.DamageReporter

class DamageClaimGateway(
    private val local: DamageReporter,
) : DamageClaimPort {
    override fun reportDamage(
        otherDamages: Boolean,
        theft: Boolean,
    ) {
        local.reportDamages(otherDamages, theft)
    }
}
