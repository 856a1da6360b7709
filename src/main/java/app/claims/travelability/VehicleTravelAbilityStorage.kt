/*
 * Claim storage that also holds the user's travel-ability answer.
 */
package app.claims.travelability

import claim2.ClaimStorage

interface VehicleTravelAbilityStorage : ClaimStorage {

    var vehicleAbleToTravel: Boolean?
}
