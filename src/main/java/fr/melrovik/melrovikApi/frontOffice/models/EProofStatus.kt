package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProofStatusSerializer

@Serializable(with = EProofStatusSerializer::class)
@Keep
enum class EProofStatus(val value: String) {
    WaitingFiles("WAITING_FILES"),
    WaitingValidation("WAITING_VALIDATION"),
    WaitingOcr("WAITING_OCR"),
    Validated("VALIDATED"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the enum constant as string value.
     * @return enum constant as string value
     */
    override fun toString(): String {
        // Returning value rather than name makes string templates yield the uppercase form, e.g.
        // WaitingOcr becomes WAITING_OCR.
        return value
    }
}
