/*
 * Holds one house estimate as a mutable serializable record, nesting its declaration, options,
 * estimation, influences and variabilities in other DTO types.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Seven fields have no default and must be present when decoding; every other field defaults to
 * null, so kotlinx.serialization treats it as optional and accepts input that omits it.
 */
@Serializable
@Keep
data class HouseEstimateDto(
    var _id: String,
    var id: String,
    var creationDate: Long,
    var requestDate: Long,
    var productType: EProductType,
    var state: ESimulationState,
    var declaration: HouseDeclarationDto,
    var adnId: String? = null,
    var anonymousUserkey: String? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var customerData: CustomerDataDto? = null,
    var estimationDate: Long? = null,
    var firstleo: FirstleoDto? = null,
    var idMobileEstimate: String? = null,
    var lastViewIndex: Long? = null,
    var options: HouseOptionsDto? = null,
    var partnerEntity: PartnerEntityDto? = null,
    var productBranch: EProductBranch? = null,
    var type: EEstimateType? = null,
    var idRequest: Int? = null,
    var estimation: HouseEstimationDto? = null,
    var influences: PartialHouseEstimateInfluenceDto? = null,
    var variabilities: MutableList<HouseVariabilityDto>? = null
)
