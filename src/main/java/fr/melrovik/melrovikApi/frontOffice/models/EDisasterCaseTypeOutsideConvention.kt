/*
 * Enumerates case types outside convention, each with an upper-case string. ChainReactionCrash and
 * CommonLaw reuse the names and strings of EDisasterCaseType, but they are separate constants of
 * another enum, so they never compare equal to those values.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseTypeOutsideConventionSerializer

@Serializable(with = DisasterCaseTypeOutsideConventionSerializer::class)
@Keep
enum class EDisasterCaseTypeOutsideConvention(val value: String) {

    ChainReactionCrash("CHAIN_REACTION_CRASH"),

    CommonLaw("COMMON_LAW"),

    AlcoholDrugs("ALCOHOL_DRUGS"),

    AbroadVehicleAccident("ABROAD_VEHICLE_ACCIDENT"),

    GovernmentVehicleAccident("GOVERNMENT_VEHICLE_ACCIDENT"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
