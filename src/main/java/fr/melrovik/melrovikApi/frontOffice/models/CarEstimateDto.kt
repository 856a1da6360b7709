/*
 * Holds one car estimate as a mutable serializable record: identifiers, timestamps, product and
 * state enums, the declaration, and optional estimation results, partner data and customer data.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The first seven properties have no default, so kotlinx.serialization requires them when
 * decoding. Every later one defaults to null and may be missing from the input.
 */
@Serializable
@Keep
data class CarEstimateDto (
    var _id: String,
    var id: String,
    var creationDate: Long,
    var requestDate: Long,
    var productType: EProductType,
    var state: ESimulationState,
    var declaration: CarDeclarationDto,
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
    var estimation: CarEstimationDto? = null,
    var influences: PartialCarEstimateInfluenceDto? = null,
    var variabilities: MutableList<CarVariabilityDto>? = null,
) {}
