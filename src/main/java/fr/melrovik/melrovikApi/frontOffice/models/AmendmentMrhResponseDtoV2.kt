/*
 * Serializable response holding an id, product type, house declaration and upsell flag; request
 * id, contract info and option choices default to null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AmendmentMrhResponseDtoV2(
    var id: String,
    var productType: EProductType,
    var declaration: HouseDeclarationDto,
    var isUpsell: Boolean,
    var idRequest: Int? = null,
    var contractInfo: HouseContractInfoDto? = null,
    var optionsChoices: List<FormulaChoicesMrhDto>? = null
)
