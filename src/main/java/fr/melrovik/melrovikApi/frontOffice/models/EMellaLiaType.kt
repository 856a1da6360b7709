/*
 * Holds the EMellaLiaType values, each with a string code that toString returns.
 * EMellaLiaTypeSerializer performs their serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMellaLiaTypeSerializer

@Serializable(with = EMellaLiaTypeSerializer::class)
@Keep
enum class EMellaLiaType(val value: String) {
    /**
     * Malus, for example, prints as MALUS wherever the enum is turned into a string.
     */
    Malus("MALUS"),
    OutstandingPayment("OUTSTANDING_PAYMENT"),
    Alcohol("ALCOHOL"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value.toString()
    }
}
