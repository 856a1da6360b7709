/*
 * Serializable text entry with an optional key, text and tag list, all null by default.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WordingDto(
    var wordingKey: String? = null,
    var text: String? = null,
    var tags: List<String>? = null
)
