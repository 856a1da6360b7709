/*
 * Serializable named link with a string identifier; all three fields lack defaults, so each is
 * required.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrackingLinkDto (
    var _id: String,
    var name: String,
    var link: String
)
