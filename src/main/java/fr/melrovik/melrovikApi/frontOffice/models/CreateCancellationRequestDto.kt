/*
 * Holds a serializable cancellation request in which the type is required and every other field
 * may be left null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateCancellationRequestDto (
    var type: EFrontCancellationType,
    var cancellationDate: String? = null,
    var rating: Int? = null,
    var comment: String? = null
)
