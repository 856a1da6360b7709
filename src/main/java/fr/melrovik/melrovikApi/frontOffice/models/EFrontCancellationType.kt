/*
 * Front-office cancellation types carry uppercase string codes, with a custom serializer and a
 * toString that returns the code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FrontCancellationTypeSerializer

@Serializable(with = FrontCancellationTypeSerializer::class)
@Keep
public enum class EFrontCancellationType(public val value: String) {
    VehicleDisposal("VEHICLE_DISPOSAL"),
    HouseDisposal("HOUSE_DISPOSAL"),
    Rnpp("RNPP"),
    Price("PRICE"),
    Satisfaction("SATISFACTION"),
    PersonalChange("PERSONAL_CHANGE"),
    /**
     * OTHER is a regular code, separate from PARSING_UNKNOWN.
     */
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
