/*
 * Serializable record of client id, reference id and key, plus a creator id that defaults to null
 * when omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ADnDevisInfoDto(
    var idClient: String,
    var idReference: String,
    var key: String,
    var creatorId: String? = null,
) {
    companion object
}
