/*
 * Stores chosen variability levels and the upsell flag, writing the levels before the flag on each
 * update.
 */
package dorroVan

import app.variability2.VariabilityLevel
import app.variability2.VariabilityType
import app.variability3.VariabilityStore

class VariabilitiesUpdater(
    private val dorroVanStorage: VariabilityStore,
) {
    fun updateVariabilities(variabilities: Map<VariabilityType, VariabilityLevel>, isUpsell: Boolean) {
        dorroVanStorage.setVariabilities(variabilities)
        dorroVanStorage.setVariabilityUpsell(isUpsell)
    }
}
