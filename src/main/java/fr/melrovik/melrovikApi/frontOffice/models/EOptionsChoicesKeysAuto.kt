/*
 * Lists Auto option-choice keys handled by OptionsChoicesKeysAutoSerializer, and toString returns
 * each value string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.OptionsChoicesKeysAutoSerializer

@Keep
@Serializable(with = OptionsChoicesKeysAutoSerializer::class)
enum class EOptionsChoicesKeysAuto(val value: String) {
    /**
     * The strings are camelCase while the names lowercase everything after the first letter:
     * Selectedgpc carries "selectedGPC", so matching on the string is case-sensitive.
     */
    Selectedgpc("selectedGPC"),
    Selectedgb("selectedGB"),
    Selecteddtavideductible("selectedDTAVIDeductible"),
    Selectedvehiclecontent("selectedVehicleContent"),
    Selectedkilometerassistance("selectedKilometerAssistance"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
