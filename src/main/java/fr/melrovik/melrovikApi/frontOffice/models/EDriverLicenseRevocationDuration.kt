/*
 * Enumerates ranges for how long a license revocation lasts, as constants with upper-case strings.
 * They are serialized by EDriverLicenseRevocationDurationSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDriverLicenseRevocationDurationSerializer

@Serializable(with = EDriverLicenseRevocationDurationSerializer::class)
@Keep
enum class EDriverLicenseRevocationDuration(val value: String) {

    Less2Months("LESS_2_MONTHS"),

    Less6Months("LESS_6_MONTHS"),

    More6Months("MORE_6_MONTHS"),

    MoreThan1("MORE_THAN_1"),

    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the string form, for example LESS_6_MONTHS for Less6Months, which string templates
     * and logs then show.
     */
    override fun toString(): String = value
}
