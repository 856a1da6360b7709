/*
 * Eight roles a Person can take; third-party variants are separate values.
 */
package claim.declaration

enum class PersonRole {
    Driver,
    Passenger,
    DriverThirdParty,
    PassengerThirdParty,
    Pedestrian,
    Cyclist,
    Other,
    Witness
}
