/*
 * Holds one record as a serializable data class: fifteen required properties (ids, dates, product
 * type, state, chosen option, contract and declaration data), then twenty-seven nullable ones
 * defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QuaviNixDto(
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
    var adnContractInfo: ADnContractInfoDto,
    var subscriptionDate: Long,
    var contractPdfUrl: String,
    var declaration: CarDeclarationDto,
    var contractInfo: QuaviNixInfoDto,

    var adnId: String? = null,
    var anonymousUserkey: String? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var customerData: CustomerDataDto? = null,
    var estimationDate: Long? = null,
    var idMobileEstimate: String? = null,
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
    var signedContractPdfUrl: String? = null,
    var attachmentInfo: AttachmentInfoDto? = null,
    var proofFilesState: ProofFilesStateDto? = null,
    var rib: RibDto? = null,
    var depositByLevy: Boolean? = null ,
    var cancellation: CancellationDto? = null,
    var importedFrom: String ? = null,
    var estimation: CarEstimationDto? = null,
    var influences: PartialCarEstimateInfluenceDto? = null,
    var variabilities: List<CarVariabilityDto>? = null
)
