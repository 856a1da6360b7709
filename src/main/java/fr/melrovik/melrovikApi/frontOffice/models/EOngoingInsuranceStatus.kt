/*
 * Lists ongoing-insurance states as uppercase strings handled by OngoingInsuranceStatusSerializer.
 * toString yields the string, for example "NOT_INSURED" for NotInsured.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.OngoingInsuranceStatusSerializer

@Keep
@Serializable(with = OngoingInsuranceStatusSerializer::class)
enum class EOngoingInsuranceStatus(val value: String) {
    NotInsured("NOT_INSURED"),
    OneYearOrMore("ONE_YEAR_OR_MORE"),
    LessThanOneYear("LESS_THAN_ONE_YEAR"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
