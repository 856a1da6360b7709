/*
 * Payment payload holding a contract union and an optional mobile contract.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContractPaymentDto(
    @Serializable(with = ContractInfoUnionSerializer::class)
    var contractInfo:ContractInfoUnion,
    var mobileContractInfo: ContractInfoDto?=null
)
