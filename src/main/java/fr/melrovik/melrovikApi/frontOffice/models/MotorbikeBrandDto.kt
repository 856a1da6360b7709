/*
 * Holds a motorbike brand for kotlinx serialization; id defaults to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MotorbikeBrandDto(
    var _id: String,
    var name: String,
    var id: String? = null,
)
