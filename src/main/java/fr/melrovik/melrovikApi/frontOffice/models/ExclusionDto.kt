/*
 * Serializable exclusion record: _id, code and date are required, while quoteId, declaration and
 * contractInfo default to null, so input may omit them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExclusionDto (
    var _id: String,
    var code: String,
    var date: String,
    var quoteId: String? = null,
    var declaration: CreateEstimateDeclarationDto? = null,
    var contractInfo: ContractInfoDto? = null,
)
