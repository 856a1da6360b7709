/*
 * Keeps the answer in memory; the step is complete once any answer, true or false, is set.
 */
package app.claims.travelability

class InMemoryVehicleTravelAbilityStorage(isVehicleAbleToTravel: Boolean?) : VehicleTravelAbilityStorage {

    override var vehicleAbleToTravel: Boolean? = isVehicleAbleToTravel

    override var claimId: String? = null
    override fun isComplete(): Boolean = vehicleAbleToTravel != null
}
