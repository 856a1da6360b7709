/*
 * Holds one phone quote as a mutable record that kotlinx.serialization can encode and decode, with
 * nested DTOs and enum values for its parts.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PhoneQuoteDto(
    var _id: String,
    var id: String,
    var creationDate: Long,
    var requestDate: Long,
    var firstleo: FirstleoDto,
    var productType: EProductType,
    var state: ESimulationState,
    var selectedOption: OptionDto,
    var validationDate: Long,
    var validityEndDate: Long,
    var declaration: PhoneDeclarationDto,
    var adnId: String? = null,
    var anonymousUserkey: String? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var customerData: CustomerDataDto? = null,
    var estimationDate: Long? = null,
    var idMobileEstimate: String? = null,
    var influences: PhoneEstimateDtoInfluences? = null,
    var lastViewIndex: Long? = null,
    var options: HouseOptionsDto? = null,
    var partnerEntity: PartnerEntityDto? = null,
    var productBranch: EProductBranch? = null,
    var type: EEstimateType? = null,
    var idRequest: Int? = null,
    var adnDevisInfo: ADnDevisInfoDto? = null,
    var deposit: Double? = null,
    var estimatePdfUrl: String? = null,
    var proofFiles: List<ProofFileDto>? = null,
    var insuranceProviderName: EInsuranceProvider? = null,
    var estimation: EstimationDto? = null,
    var contractInfo: ContractInfoDto? = null
)
