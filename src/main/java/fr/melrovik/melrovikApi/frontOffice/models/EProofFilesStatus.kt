package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ProofFilesStatusSerializer

@Serializable(with = ProofFilesStatusSerializer::class)
@Keep
enum class EProofFilesStatus(val value: String) {
    PendingValidation("PENDING_VALIDATION"),
    Done("DONE"),
    MissingProofs("MISSING_PROOFS"),
    AwaitingFinalDocuments("AWAITING_FINAL_DOCUMENTS"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the enum constant as string value.
     * @return enum constant as string value
     */
    override fun toString(): String {
        return value
    }
}
