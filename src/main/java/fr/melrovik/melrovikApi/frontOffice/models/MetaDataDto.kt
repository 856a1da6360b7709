/*
 * Holds optional metadata fields decoded by kotlinx.serialization; every property defaults to
 * null, so missing keys still decode.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MetaDataDto(
    var name: String? = null,
    var original: String? = null,
    var guid: String? = null,
    var type: String? = null,
    var tags: List<String>? = null,
    var created: String? = null,
    var createdMs: Long? = null,
    var updated: String? = null
) {
    /**
     * An empty companion allows extension functions on MetaDataDto.Companion.
     */
    companion object
}
