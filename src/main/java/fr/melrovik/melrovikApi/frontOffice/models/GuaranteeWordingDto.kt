package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Guarantee wording, split into a summary and details
 * @property summary summary wording items
 * @property details detailed wording items
 */
@Serializable
@Keep
data class GuaranteeWordingDto(
    var summary: List<GuaranteeSummaryWordingDto>,
    var details: List<GuaranteeDetailsWordingDto>
)
