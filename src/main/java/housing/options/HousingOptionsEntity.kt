/*
 * Holds two nullable option values, where null means not set.
 */
package housing.options

data class HousingOptionsEntity(
    var numberOfChildForMelvaVel: Int? = null,
    var hasBrokenGlassExtension: Boolean? = null
)
