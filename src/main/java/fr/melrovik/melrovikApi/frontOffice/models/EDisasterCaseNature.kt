/*
 * Enumerates the natures a disaster case can have, from PRE_DECLARATION to CIVIL_LIABILITY,
 * pairing each constant with its upper-snake-case string. kotlinx serialization uses
 * DisasterCaseNatureSerializer instead of the default handling by enum name. @Keep preserves the
 * class under code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseNatureSerializer

@Keep
@Serializable(with = DisasterCaseNatureSerializer::class)
enum class EDisasterCaseNature(val value: String) {
    PreDeclaration("PRE_DECLARATION"),
    BrokenGlass("BROKEN_GLASS"),
    AttemptedTheft("ATTEMPTED_THEFT"),
    Theft("THEFT"),
    DamagesWithThirdParties("DAMAGES_WITH_THIRD_PARTIES"),
    DamagesWithoutThirdParties("DAMAGES_WITHOUT_THIRD_PARTIES"),
    Storm("STORM"),
    Fire("FIRE"),
    Vandalism("VANDALISM"),
    ForceOfNature("FORCE_OF_NATURE"),
    WaterDamage("WATER_DAMAGE"),
    Explosion("EXPLOSION"),
    PersonalAccident("PERSONAL_ACCIDENT"),
    Flood("FLOOD"),
    Landslide("LANDSLIDE"),
    ThirdPartyLiabilityBodilyInjury("THIRD_PARTY_LIABILITY_BODILY_INJURY"),
    ThirdPartyLiabilityPropertyDamage("THIRD_PARTY_LIABILITY_PROPERTY_DAMAGE"),
    Drought("DROUGHT"),
    ClimaticEvent("CLIMATIC_EVENT"),
    Attack("ATTACK"),
    Property("PROPERTY"),
    Electrical("ELECTRICAL"),
    Others("OTHERS"),
    CivilLiability("CIVIL_LIABILITY"),
    /**
     * ParsingUnknown holds PARSING_UNKNOWN, the same string the sibling disaster-case enums use
     * for their own ParsingUnknown member.
     */
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so ThirdPartyLiabilityBodilyInjury prints as
     * THIRD_PARTY_LIABILITY_BODILY_INJURY.
     */
    override fun toString(): String {
        return this.value
    }
}
