/*
 * Kinds of housing damage that an entry can report; there is currently one value.
 */
package app.injury.housing

enum class HousingDamageType {
    WaterDamage
}
