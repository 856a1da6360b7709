/*
 * Enumerates the two vehicle situations that a SituationOption can carry as its value.
 */
package app.travel

enum class VehicleSituation { Travelling, Parked }
