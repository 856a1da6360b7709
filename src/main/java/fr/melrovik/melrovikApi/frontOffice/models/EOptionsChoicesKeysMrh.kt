/*
 * Lists Mrh option-choice keys handled by OptionsChoicesKeysMrhSerializer, and toString returns
 * the value. ParsingUnknown alone has an uppercase, underscored string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.OptionsChoicesKeysMrhSerializer

@Keep
@Serializable(with = OptionsChoicesKeysMrhSerializer::class)
enum class EOptionsChoicesKeysMrh(val value: String) {
    /**
     * Names lowercase everything after the first letter while the strings keep camelCase:
     * Selectedvaluablescapital carries "selectedValuablesCapital", so valueOf on the string throws
     * and matching has to use the value field.
     */
    Selectedvaluablescapital("selectedValuablesCapital"),
    Selectedmovablecapital("selectedMovableCapital"),
    Selectedjuridicprotection("selectedJuridicProtection"),
    Selectedelectricityrepairoremergency("selectedElectricityRepairOrEmergency"),
    Selectedbreakdownextension("selectedBreakdownExtension"),
    Selectedoutdoortheft("selectedOutdoorTheft"),
    Selectedbrokenglass("selectedBrokenGlass"),
    Selectedelectricaldamage("selectedElectricalDamage"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
