/*
 * Serializable request body that pairs a partial declaration with its product type; branch,
 * execution context and authorized products may be omitted and then default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ValidateDeclarationBodyDtoV2 (
    var declaration: PartialDeclarationType,
    var productType: EProductType,
    var productBranch: EProductBranch? = null,
    var context: ExternalBusinessRuleExecutionContextDto? = null,
    var authorizedProducts:EMelrovikProduct? =null
)
