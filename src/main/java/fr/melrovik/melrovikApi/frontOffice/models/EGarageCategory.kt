/*
 * Garage categories, Repairer and BrokenGlass plus PARSING_UNKNOWN, each hold a string code that
 * toString returns instead of the constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GarageCategorySerializer

@Serializable(with = GarageCategorySerializer::class)
@Keep
public enum class EGarageCategory(public val value: String) {
    Repairer("REPAIRER"),
    BrokenGlass("BROKEN_GLASS"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
