/*
 * Bundles a pricing simulation, formatted guarantees, options, allowed payment methods and a
 * creator id into one serializable estimation, with every field nullable and defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AllowedPaymentMethodSerializer

@Keep
@Serializable
data class EstimationDto(
    var adnSimulationInfo: PartialGetPricesResponseDto? = null,
    var formattedGuarantees: MutableList<FormattedGuaranteeDto>? = null,
    var options: MutableList<OptionDto>? = null,
    var allowedPaymentMethods: List<
            @Serializable(with = AllowedPaymentMethodSerializer::class) EAllowedPaymentMethod
            >? = null,
    var creatorId: String? = null
)
