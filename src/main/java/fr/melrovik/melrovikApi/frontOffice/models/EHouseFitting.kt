/*
 * Lists the house fittings, each tied to a string code. HouseFittingSerializer handles their
 * serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.HouseFittingSerializer

@Serializable(with = HouseFittingSerializer::class)
@Keep
enum class EHouseFitting(val value: String) {
    Veranda("VERANDA"),
    ExteriorFittings("EXTERIOR_FITTINGS"),
    Pool("POOL"),
    Fireplace("FIREPLACE"),
    SurveillanceSystem("SURVEILLANCE_SYSTEM"),
    HeatPump("HEAT_PUMP"),
    RenewableEnergy("RENEWABLE_ENERGY"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the code instead of the constant name, so HeatPump prints as HEAT_PUMP in string
     * templates.
     */
    override fun toString(): String {
        return value.toString()
    }
}
