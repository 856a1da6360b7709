/*
 * Keeps variability levels per type and an upsell flag in memory as a VariabilityStore. Both start
 * null unless passed to the constructor, and each setter replaces its value outright, null
 * included.
 */
package app.variability3

import app.variability2.VariabilityLevel
import app.variability2.VariabilityType

class VariabilityHolder(
    private var variabilities: Map<VariabilityType, VariabilityLevel>? = null,
    private var isVariabilityUpsell: Boolean? = null,
) : VariabilityStore {
    override fun getVariabilities(): Map<VariabilityType, VariabilityLevel>? {
        return variabilities
    }

    /**
     * Passing null clears the stored map.
     */
    override fun setVariabilities(variabilities: Map<VariabilityType, VariabilityLevel>?) {
        this.variabilities = variabilities
    }

    override fun setVariabilityUpsell(isVariabilityUpsell: Boolean?) {
        this.isVariabilityUpsell = isVariabilityUpsell
    }

    override fun isVariabilityUpsell(): Boolean? {
        return isVariabilityUpsell
    }
}
