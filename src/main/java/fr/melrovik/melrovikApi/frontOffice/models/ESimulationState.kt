/*
 * Lists simulation states with their serialized strings, and SimulationStateSerializer encodes and
 * decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SimulationStateSerializer

@Serializable(with = SimulationStateSerializer::class)
@Keep
enum class ESimulationState(val value: String) {
    /**
     * Declaration order sets ordinal and compareTo, from PartialEstimate at 0 to Subscribed at 4,
     * so reordering these lines changes any comparison based on ordinal.
     */
    PartialEstimate("PARTIAL_ESTIMATE"),
    EstimationRequested("ESTIMATION_REQUESTED"),
    Estimated("ESTIMATED"),
    EstimateValidated("ESTIMATE_VALIDATED"),
    Subscribed("SUBSCRIBED"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value
    }

    companion object
}
