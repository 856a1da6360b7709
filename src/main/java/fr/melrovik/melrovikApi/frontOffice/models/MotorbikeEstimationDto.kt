/*
 * Serializable holder for a motorbike estimation, bundling price simulation data, guarantees,
 * options, payment methods, creator and an option-cost wording.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AllowedPaymentMethodSerializer

/**
 * Every property defaults to null, so absent keys decode without error; each payment method
 * element goes through AllowedPaymentMethodSerializer.
 */
@Serializable
@Keep
data class MotorbikeEstimationDto(
    var adnSimulationInfo: PartialGetPricesResponseDto? = null,
    var formattedGuarantees: List<FormattedGuaranteeDto>? = null,
    var options: List<OptionDto>? = null,
    var allowedPaymentMethods: List<@Serializable(AllowedPaymentMethodSerializer::class) EAllowedPaymentMethod>? = null,
    var creatorId: String? = null,
    var loaOptionCost: WordingDto? = null
)
