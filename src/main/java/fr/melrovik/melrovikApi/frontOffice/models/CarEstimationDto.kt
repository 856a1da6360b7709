/*
 * Carries a car estimation result as a serializable data class; every field is nullable and
 * defaults to null, so payloads missing any field still decode.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CarEstimationDto(
    var adnSimulationInfo: PartialGetPricesResponseDto? = null,
    var formattedGuarantees: List<FormattedGuaranteeDto>? = null,
    var options: List<OptionDto>? = null,
    var allowedPaymentMethods: List<EAllowedPaymentMethod>? = null,
    var creatorId: String? = null,
    var loaOptionCost: WordingDto? = null,
    var telroTra: List<EstimatedTalsaBexDto>? = null,
    var accompaniedDrivers: List<ObvaNixDataDto>? = null
)
