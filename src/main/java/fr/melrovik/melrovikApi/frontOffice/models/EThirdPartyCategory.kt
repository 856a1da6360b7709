/*
 * Enumerates categories of third party, each bound to a wire string, with serialization delegated
 * to ThirdPartyCategorySerializer and the type kept from removal during code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ThirdPartyCategorySerializer

@Serializable(ThirdPartyCategorySerializer::class)
@Keep
enum class EThirdPartyCategory(val value: String) {
    DriverOpposingVehicle("DRIVER_OPPOSING_VEHICLE"),
    PassengerOpposingVehicle("PASSENGER_OPPOSING_VEHICLE"),
    Pedestrian("PEDESTRIAN"),
    Cyclist("CYCLIST"),
    Material("MATERIAL"),
    InsuredVehiclePassenger("INSURED_VEHICLE_PASSENGER"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the wire string, so InsuredVehiclePassenger becomes INSURED_VEHICLE_PASSENGER.
     */
    override fun toString(): String {
        return value
    }
}
