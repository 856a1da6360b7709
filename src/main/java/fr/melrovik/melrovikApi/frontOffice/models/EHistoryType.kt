/*
 * Lists the history entry kinds with their string codes. HistoryTypeSerializer does the
 * serialization, and toString gives back the code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.HistoryTypeSerializer

@Serializable(with = HistoryTypeSerializer::class)
@Keep
enum class EHistoryType(val value: String) {
    TechnicalInspection("TECHNICAL_INSPECTION"),
    CarService("CAR_SERVICE"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value.toString()
    }
}
