/*
 * Review states of an attachment. The wire strings carry a CONTRACT_ATTACHMENT_STATUS_ prefix that
 * the constant names drop, so Waiting.toString() gives "CONTRACT_ATTACHMENT_STATUS_WAITING", not
 * "Waiting".
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AttachmentMetadataStatusSerializer

@Keep
@Serializable(with = AttachmentMetadataStatusSerializer::class)
enum class EAttachmentMetadataStatus(val value: String) {
  Validated("CONTRACT_ATTACHMENT_STATUS_VALIDATED"),
  Waiting("CONTRACT_ATTACHMENT_STATUS_WAITING"),
  Rejected("CONTRACT_ATTACHMENT_STATUS_REJECTED"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
