/*
 * Enumerates driver roles, each paired with an upper-case string in value, with
 * DriverRoleSerializer handling serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DriverRoleSerializer

@Serializable(with = DriverRoleSerializer::class)
@Keep
enum class EDriverRole(val value: String) {

    Subscriber("SUBSCRIBER"),

    UsualDriver("USUAL_DRIVER"),

    OccasionalAuthorizedDriver("OCCASIONAL_AUTHORIZED_DRIVER"),

    OccasionalUnauthorizedDriver("OCCASIONAL_UNAUTHORIZED_DRIVER"),

    Employee("EMPLOYEE"),

    OtherCases("OTHER_CASES"),

    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so OccasionalAuthorizedDriver shows as OCCASIONAL_AUTHORIZED_DRIVER wherever
     * the enum is turned into a string.
     */
    override fun toString(): String = value
}
