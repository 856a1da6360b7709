/*
 * Lists simplified claim natures with their serialized strings, and
 * SimplifiedClaimNatureSerializer encodes and decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SimplifiedClaimNatureSerializer

@Serializable(with = SimplifiedClaimNatureSerializer::class)
@Keep
enum class ESimplifiedClaimNature(val value: String) {
    /**
     * Material damage and bodily injury each come in two forms, one with responsibility and one
     * without, and each form has its own string.
     */
    MaterialDamageResponsible("MATERIAL_DAMAGE_RESPONSIBLE"),
    MaterialDamageNotResponsible("MATERIAL_DAMAGE_NOT_RESPONSIBLE"),
    BodilyInjuryResponsible("BODILY_INJURY_RESPONSIBLE"),
    BodilyInjuryNotResponsible("BODILY_INJURY_NOT_RESPONSIBLE"),
    BrokenGlass("BROKEN_GLASS"),
    Theft("THEFT"),
    Fire("FIRE"),
    OtherDamages("OTHER_DAMAGES"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the serialized string, so Theft prints as THEFT.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
