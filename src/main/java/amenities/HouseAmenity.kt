/*
 * Enumerates seven house amenity kinds as plain constants that carry no data.
 */
package amenities

enum class HouseAmenity {
  Veranda,
  OutdoorLivingSpaces,
  AquaticFacilities,
  WoodHeating,
  SurveillanceSystem,
  HeatPump,
  RenewableEnergy
}
