/*
 * Enumerates the reasons for a driver license revocation, each with its upper-case string.
 * AlcoholDrugs is a constant of its own, separate from Alcohol and Drugs. Serialization uses
 * DriverLicenseRevocationReasonSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DriverLicenseRevocationReasonSerializer

@Serializable(with = DriverLicenseRevocationReasonSerializer::class)
@Keep
enum class EDriverLicenseRevocationReason(val value: String) {

    Alcohol("ALCOHOL"),

    Drugs("DRUGS"),

    LossOfPoints("LOSS_OF_POINTS"),

    AlcoholDrugs("ALCOHOL_DRUGS"),

    Claims("CLAIMS"),

    Other("OTHER"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
