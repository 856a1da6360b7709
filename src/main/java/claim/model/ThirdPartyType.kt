/*
 * Enumerates the kinds of third party involved, such as opposing drivers, pedestrians, cyclists or
 * material.
 */
package claim.model

enum class ThirdPartyType {
    DriverOpposingVehicle,
    PassengerOpposingVehicle,
    Pedestrian,
    Cyclist,
    Material,
    ClaimThirdPartyCategory,
    InsuredVehiclePassenger,
    Other,
    Unknown,
}
