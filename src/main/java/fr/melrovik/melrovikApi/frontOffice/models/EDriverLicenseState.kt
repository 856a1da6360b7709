/*
 * Enumerates the states a driver license can be in, each paired with an upper-case string and
 * serialized through DriverLicenseStateSerializer. toString returns that string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DriverLicenseStateSerializer

@Serializable(with = DriverLicenseStateSerializer::class)
@Keep
enum class EDriverLicenseState(val value: String) {

    Cancelled("CANCELLED"),

    Revoked("REVOKED"),

    Ok("OK"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
