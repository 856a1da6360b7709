/*
 * Holds eight claim counters for a driver, sums them for display and builds them from
 * SdqDisasterData.
 */
package app.driver.domain

import app.disaster3.SdqDisasterData

data class TalsaBexDomainClaims(
    val brokenGlass: Int,
    val corporal: Int,
    val material: Int,
    val theft: Int,
    val materialNotResponsible: Int,
    val corporalNotResponsible: Int,
    val fire: Int,
    val otherDamage: Int
) {
    /**
     * Sum of all eight counters, e.g. 1 broken glass plus 2 material with the rest at zero gives
     * 3.
     */
    val total: Int
        get() = brokenGlass + corporal + corporalNotResponsible + material + materialNotResponsible + theft + fire + otherDamage

    companion object {
        // Returns null as soon as one of the form's counters is missing.
        fun fromForm(from: SdqDisasterData): TalsaBexDomainClaims? {
            // Each elvis returns from fromForm itself, so no partly filled object is built;
            // glassBreakage feeds brokenGlass and the *Responsible fields feed corporal and
            // material.
            return TalsaBexDomainClaims(
                brokenGlass = from.glassBreakage ?: return null,
                corporal = from.corporalResponsible ?: return null,
                material = from.materialResponsible ?: return null,
                theft = from.theft ?: return null,
                materialNotResponsible = from.materialNotResponsible ?: return null,
                corporalNotResponsible = from.corporalNotResponsible ?: return null,
                fire = from.fire ?: return null,
                otherDamage = from.otherDamage ?: return null
            )
        }
    }
}
