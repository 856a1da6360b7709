/*
 * Enumerates reasons for validating a temporary file, each constant bound to a wire string, with
 * encoding and decoding delegated to TemporaryFileValidationReasonSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TemporaryFileValidationReasonSerializer

@Serializable(TemporaryFileValidationReasonSerializer::class)
@Keep
enum class ETemporaryFileValidationReason(val value: String) {
    ForeignDrivingLicense("FOREIGN_DRIVING_LICENSE"),
    TemporaryRegistrationCertificate("TEMPORARY_REGISTRATION_CERTIFICATE"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the wire string, so ForeignDrivingLicense prints as FOREIGN_DRIVING_LICENSE rather
     * than its constant name.
     */
    override fun toString(): String {
        return value
    }
}
