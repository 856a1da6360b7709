/*
 * Carries optional contract fields for kotlinx serialization, each one null unless set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because every property defaults to null, callers can set only some fields; a kotlinx Json
 * encoder leaves unset ones out unless encodeDefaults is on, and Keep stops code shrinking from
 * removing the class.
 */
@Serializable
@Keep
data class PatchContractDto(
    var firstleo: FirstleoDto? = null,
    var productType: EProductType? = null,
    var declaration: RequestPriceDtoDeclaration? = null,
    var estimation: EstimationUnion? = null,
    var selectedOption: OptionDto? = null,
    var contractInfo: ContractInfoUnion? = null,
    var adnDevisInfo: ADnDevisInfoDto? = null,
    var adnContractInfo: ADnContractInfoDto? = null,
    var contractPdfUrl: String? = null,
    var signedContractPdfUrl: String? = null,
    var cancellation: CancellationTypeDto? = null,
    var proofFiles: List<ProofFileDto>? = null
)
