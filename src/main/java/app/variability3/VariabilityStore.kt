/*
 * Contract for reading and writing a nullable map of variability levels by type and a nullable
 * upsell flag.
 */
package app.variability3

import app.variability2.VariabilityLevel
import app.variability2.VariabilityType

interface VariabilityStore {
    fun getVariabilities(): Map<VariabilityType, VariabilityLevel>?
    fun setVariabilities(variabilities: Map<VariabilityType, VariabilityLevel>?)
    fun setVariabilityUpsell(isVariabilityUpsell: Boolean?)
    fun isVariabilityUpsell(): Boolean?
}
