/*
 * Enumerates how a disaster case survey is carried out, with each constant bound to an upper-case
 * string. Serialization is delegated to DisasterCaseSurveyModeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseSurveyModeSerializer

@Serializable(with = DisasterCaseSurveyModeSerializer::class)
@Keep
enum class EDisasterCaseSurveyMode(val value: String) {

    DistantSurvey("DISTANT_SURVEY"),

    GarageDistantSurvey("GARAGE_DISTANT_SURVEY"),

    ClassicSurvey("CLASSIC_SURVEY"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
