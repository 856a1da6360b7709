/*
 * Serializable data holder combining an id, product type, declaration and upsell flag with an
 * optional request id, estimation, contract info and option choices.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProductTypeSerializer

/**
 * Fields with a default of null may be missing from the input when decoded.
 */
@Serializable
@Keep
data class AmendmentCarResponseDtoV2(
    var id: String,
    @Serializable(with = EProductTypeSerializer::class) var productType: EProductType,
    var declaration: CarDeclarationDto,
    var isUpsell: Boolean,
    var idRequest: Int? = null,
    var estimation: CarEstimationDto? = null,
    var contractInfo: QuaviNixInfoDto? = null,
    var optionsChoices: List<FormulaChoicesAutoDto>? = null,
)
