/*
 * Lists IDA codes as constants paired with their string form. Serialization goes through
 * DisasterCaseIDASerializer, and toString yields that string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseIDASerializer

@Keep
@Serializable(with = DisasterCaseIDASerializer::class)
enum class EDisasterCaseIDA(val value: String) {
    /**
     * Kotlin identifiers cannot begin with a digit, hence the leading underscore; _10Y maps to
     * IDA_10_Y.
     */
    _10Y("IDA_10_Y"),
    _13X("IDA_13_X"),
    _15X("IDA_15_X"),
    _17Y("IDA_17_Y"),
    _20Y("IDA_20_Y"),
    _21X("IDA_21_X"),
    _30X("IDA_30_X"),
    _31X("IDA_31_X"),
    _40X("IDA_40_X"),
    _43X("IDA_43_X"),
    /**
     * Codes from _50 on carry no letter suffix in either the name or the value.
     */
    _50("IDA_50"),
    _51("IDA_51"),
    _56("IDA_56"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }
}
