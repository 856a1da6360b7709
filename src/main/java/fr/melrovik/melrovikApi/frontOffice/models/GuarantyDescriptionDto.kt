/*
 * Serializable guaranty description holding a code, label, text, its sections and insight
 * categories; @Keep stops code shrinking from removing it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GuarantyDescriptionDto(
    var code : String,
    var label: String,
    var description: String,
    var sections: List<GuarantySectionDto>,
    var insightCategories: List<EGuarantyInsightCategory>,
)
