/*
 * Carries one contract warranty for serialization: id, adnCode and indemnityDetails are required,
 * and the other fields default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContractWarrantyDto(
    var id: EContractWarranty,
    var adnCode: String,
    var indemnityDetails: String,
    var riskCarrier: String? = null,
    var price: String? = null,
    var deductible: String? = null,
    var cap: String? = null,
)
