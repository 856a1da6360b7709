/*
 * Holds the two insurance answers in nullable properties, where null means unanswered;
 * vehicleCurrentlyInsured reads and writes the private backing field.
 */
package app.offers.insurance

data class CQRagVehicleTeltaVioStorage(
    private var isVehicleCurrentlyInsured: Boolean? = null,
    override var nbOfMonthsSinceVehicleNotInsured: Int? = null
) : VehicleTeltaVioStorage {

    override var vehicleCurrentlyInsured: Boolean?
        get() = isVehicleCurrentlyInsured
        set(value) {
            isVehicleCurrentlyInsured = value
        }
}
