/*
 * Holds a contact name and phone number, and toString prints both fields.
 */
package app.claims.travelability

data class VehicleAssistanceContact(
    val name: String,
    val phoneNumber: String
) {
    override fun toString(): String =
        "CDVehicleTravelAbilityAssistanceDomain(name=$name, phoneNumber=$phoneNumber)"
}
