/*
 * Enumerates where the vehicle in a disaster case is located, each constant paired with an
 * upper-case string. Serialization goes through DisasterVehicleLocationSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterVehicleLocationSerializer

@Serializable(with = DisasterVehicleLocationSerializer::class)
@Keep
enum class EDisasterVehicleLocation(val value: String) {

    OwnerHand("OWNER_HAND"),

    AutoRepair("AUTO_REPAIR"),

    ApprovedGarage("APPROVED_GARAGE"),

    UnapprovedGarage("UNAPPROVED_GARAGE"),

    /**
     * Unknown and ParsingUnknown are distinct constants with distinct strings, so a check for one
     * does not match the other.
     */
    Unknown("UNKNOWN"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
