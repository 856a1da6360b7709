/*
 * Holds a house estimation as one kotlinx-serializable value: simulation info, guarantees,
 * options, payment methods, creator id and two cost wordings.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when any field is missing from the
 * input.
 */
@Keep
@Serializable
data class HouseEstimationDto(
    var adnSimulationInfo: PartialGetPricesResponseDto? = null,
    var formattedGuarantees: List<FormattedGuaranteeDto>? = null,
    var options: List<OptionDto>? = null,
    var allowedPaymentMethods: List<EAllowedPaymentMethod>? = null,
    var creatorId: String? = null,
    var melvaVelOptionCost: WordingDto? = null,
    var conservatoryWindshieldCoverageExtensionCost: WordingDto? = null,
)
