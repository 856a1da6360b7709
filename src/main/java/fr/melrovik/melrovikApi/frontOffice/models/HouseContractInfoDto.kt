/*
 * Carries a contract's data for kotlinx serialization: four required fields, plus optional ones
 * that default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HouseContractInfoDto(
    var effectDate: Long,
    var address: AddressDto,
    var delegateCancellation: DelegateCancellationDto,
    var isMonthlyDirectDebit: Boolean,
    var amendmentEffectDate: String? = null,
    var birthdate: String? = null,
    var billingAddress: AddressDto? = null,
    var promotionalCode: String? = null,
    var birthPlace: BirthPlaceInformationDto? = null,
    var children: List<ChildDto>? = null
)
