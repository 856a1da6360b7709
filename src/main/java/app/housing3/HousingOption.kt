/*
 * HousingConverters persists these names, so renaming a constant makes stored rows fail to load.
 */
package app.housing3

enum class HousingOption {
    Veranda,
    OutdoorLivingSpaces,
    AquaticFacilities,
    WoodHeating,
    SurveillanceSystem,
    HeatPump,
    RenewableEnergy;
}
