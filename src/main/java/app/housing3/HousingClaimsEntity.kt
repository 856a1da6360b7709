/*
 * Five claim counts by category, embedded as nullable columns in both declaration entities.
 */
package app.housing3

data class HousingClaimsEntity (
    val numberOfWaterDamage: Int,
    val numberOfFire: Int,
    val numberOfTheftOrVandalism: Int,
    val numberOfClimaticEvent: Int,
    val numberOfCivilLiability: Int
)
