/*
 * Pairs each contract warranty type constant with an uppercase snake-case string, and hands
 * encoding and decoding to the named custom serializer class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ContractWarrantyTypeSerializer

@Serializable(with = ContractWarrantyTypeSerializer::class)
@Keep
enum class EContractWarrantyType(val value: String) {
    CivilLiability("CIVIL_LIABILITY"),
    LegalDefense("LEGAL_DEFENSE"),
    DriverProtection("DRIVER_PROTECTION"),
    Assistance("ASSISTANCE"),
    GlassBreakage("GLASS_BREAKAGE"),
    FireAndExplosion("FIRE_AND_EXPLOSION"),
    Theft("THEFT"),
    AllAccidentDamage("ALL_ACCIDENT_DAMAGE"),
    EnhancedCompensation("ENHANCED_COMPENSATION"),
    NaturalAndTechnologicalDisasters("NATURAL_AND_TECHNOLOGICAL_DISASTERS"),
    PersonalEffects("PERSONAL_EFFECTS"),
    Terrorism("TERRORISM"),
    ClimaticEvents("CLIMATIC_EVENTS"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returning value makes string templates give the wire text, so "$Theft" yields "THEFT" where
     * the constant name would give "Theft".
     */
    override fun toString(): String = value
}
