/*
 * Serializable payload pairing a validation reason with a chat-message flag; the comment can be
 * absent from decoded input and then stays null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TemporaryAttachmentValidationDto(

    var reason : ETemporaryFileValidationReason,

    var automaticChatMessage : Boolean,

    var comment: String? = null,

    )
