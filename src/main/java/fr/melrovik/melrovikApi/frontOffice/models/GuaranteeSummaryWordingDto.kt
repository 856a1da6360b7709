package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Guarantee global wording
 * @property order represent the position in the list
 * @property label label of the guarantee
 * @property value The value of the guarantee
 * @property layout layout
 */
@Serializable
@Keep
data class GuaranteeSummaryWordingDto(
    var order: Int,
    var label: String,
    var value: String,
    var layout: String
)
