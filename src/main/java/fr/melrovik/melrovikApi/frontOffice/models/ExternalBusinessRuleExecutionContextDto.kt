/*
 * Serializable execution context for an external business rule: telroTra and
 * validationAlgorithmName default to null, so input may omit either.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ExternalBusinessRuleExecutionContextDto(
    var telroTra: List<PartialTalsaBexInfoDto>? = null,
    var validationAlgorithmName: EValidationAlgorithmName? = null,
)
