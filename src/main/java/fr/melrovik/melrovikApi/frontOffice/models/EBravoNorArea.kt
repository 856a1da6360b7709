/*
 * The value string of each area is the text used when it is written out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BravoNorAreaSerializer

@Serializable(with = BravoNorAreaSerializer::class)
@Keep
enum class EBravoNorArea(val value: String) {
    Outer5OrVisionOrSensors("OUTER_5_OR_VISION_OR_SENSORS"),
    Inner5("INNER_5"),
    ParsingUnknown("PARSING_UNKNOWN");
    /**
     * Printing a constant gives its value, for example INNER_5 rather than Inner5.
     */
    override fun toString() = value
}
