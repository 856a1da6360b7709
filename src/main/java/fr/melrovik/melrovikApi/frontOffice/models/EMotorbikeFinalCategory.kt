/*
 * Lists final motorbike categories whose values are mixed-case labels rather than upper case
 * codes; kotlinx serialization uses EMotorbikeFinalCategorySerializer for this type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMotorbikeFinalCategorySerializer

@Keep
@Serializable(with = EMotorbikeFinalCategorySerializer::class)
enum class EMotorbikeFinalCategory(val value: String) {
    Tricycle("Tricycle"),
    Trail("Trail"),
    Sportive("Sportive"),
    Cyclo("Cyclo"),
    /**
     * The value's casing differs from the constant name here: Sidecar carries SideCar, and Gto
     * below carries GTO, so the name and the value cannot be swapped.
     */
    Sidecar("SideCar"),
    Scooter("Scooter"),
    /**
     * The value holds a non-ASCII character written as a Unicode escape inside the string literal.
     */
    Routiere("Routi\u00e8re"),
    Roadster("Roadster"),
    Basique("Basique"),
    Quad("Quad"),
    Gto("GTO"),
    Enduro("Enduro"),
    Custom("Custom"),
    Cross("Cross"),
    Trial("Trial"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value
    }
}
