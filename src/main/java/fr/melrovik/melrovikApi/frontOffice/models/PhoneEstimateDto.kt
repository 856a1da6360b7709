/*
 * Holds one phone estimate as a mutable serializable data class, with required identity, timing,
 * product type, state and declaration fields and optional partner, customer, influence and
 * estimation details.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The first seven properties have no default, so kotlinx decoding fails when any of them is
 * absent; every later property defaults to null when its key is missing.
 */
@Serializable
@Keep
data class PhoneEstimateDto(
    var _id: String,
    var id: String,
    var creationDate: Long,
    var requestDate: Long,
    var productType: EProductType,
    var state: ESimulationState,
    var declaration: PhoneDeclarationDto,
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
    var productBranch:  EProductBranch?= null,
    var type: EEstimateType?= null,
    var idRequest: Int? = null,
    var estimation: EstimationDto? = null,
)
