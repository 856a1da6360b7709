/*
 * The amenity choices; their order sets the on-screen checkbox order.
 */
package amenities2

enum class AmenityType {
    Veranda,
    OutdoorLivingSpaces,
    AquaticFacilities,
    WoodHeating,
    SurveillanceSystem,
    HeatPump,
    RenewableEnergy,
}
