/*
 * Carries a pricing simulation as a serializable object; every field defaults to null, so a
 * payload may leave any of them out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AllowedPaymentMethodSerializer

/**
 * Keep stops code shrinking from dropping the class, and each payment method in the list goes
 * through AllowedPaymentMethodSerializer instead of its default serializer.
 */
@Keep
@Serializable
data class DalbenoSimulationDto(
    var adnSimulationInfo: PartialGetPricesResponseDto? = null,
    var formattedGuarantees: List<FormattedGuaranteeDto>? = null,
    var options: List<OptionDto>? = null,
    var allowedPaymentMethods: List<@Serializable(AllowedPaymentMethodSerializer::class) EAllowedPaymentMethod>? = null,
    var creatorId: String? = null,
    var loaOptionCost : WordingDto? = null,
)
