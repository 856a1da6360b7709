package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding fails when id, label or makeId is absent.
 */
@Keep
@Serializable
data class ModelDto(
    var id: String, // id of the model.
    var label: String, // label of the model.
    var makeId: String // id of the brand.

) {
    companion object
}
