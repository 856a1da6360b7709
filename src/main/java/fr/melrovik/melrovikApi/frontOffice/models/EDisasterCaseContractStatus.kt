/*
 * Lists contract statuses with their string forms. @Keep stops code shrinking from removing the
 * class, and DisasterCaseContractStatusSerializer handles kotlinx serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseContractStatusSerializer

@Keep
@Serializable(with = DisasterCaseContractStatusSerializer::class)
enum class EDisasterCaseContractStatus(val value: String) {
    Active("ACTIVE"),
    Validated("VALIDATED"),
    Cancelled("CANCELLED"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Interpolating Cancelled yields CANCELLED, not the constant name.
     */
    override fun toString(): String {
        return this.value
    }
}
