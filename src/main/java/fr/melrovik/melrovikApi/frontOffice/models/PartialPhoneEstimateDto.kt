/*
 * Holds a partial phone estimate as a kotlinx.serialization data class whose properties are all
 * nullable and default to null, so a decoded payload may omit any of them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PartialPhoneEstimateDto(
    var _id: String? = null,
    var id: String? = null,
    var creationDate: Long? = null,
    var requestDate: Long? = null,
    var adnId: String? = null,
    var anonymousUserkey: String? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var customerData: CustomerDataDto? = null,
    var estimationDate: Long? = null,
    var firstleo: FirstleoDto? = null,
    var idMobileEstimate: String? = null,
    var influences: PhoneEstimateDtoInfluences? = null,
    var lastViewIndex: Long? = null,
    var options: HouseOptionsDto? = null,
    var partnerEntity: PartnerEntityDto? = null,
    var productType: EProductType? = null,
    var productBranch: EProductBranch? = null,
    var state: ESimulationState? = null,
    var type: EEstimateType? = null,

    var idRequest: Int? = null,
    var estimation: EstimationDto? = null,
    var declaration: PartialPhoneDeclarationDto? = null
)
