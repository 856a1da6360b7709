/*
 * Holds an attachment's name and status plus optional coordinates, rejection details and temporary
 * validation; status uses a custom serializer, and absent optional fields decode as null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AttachmentMetadataStatusSerializer

@Serializable
@Keep
data class AttachmentMetadataDto(
    var name: String,
    @Serializable(with = AttachmentMetadataStatusSerializer::class)
    var status: EAttachmentMetadataStatus,
    var latitude: String? = null,
    var longitude: String? = null,
    var rejectionDetails: RejectionDetailsDto? = null,
    var temporaryAttachmentValidation: TemporaryAttachmentValidationDto? = null,
)
