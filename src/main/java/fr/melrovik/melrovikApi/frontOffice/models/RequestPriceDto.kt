/*
 * Carries one price request as a serializable data class. Product type, declaration and simulation
 * state are required; every other field is optional, defaulting to null, except
 * nbMonthlyPaymentsToDeposit, which defaults to 2.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RequestPriceDto (
    var productType: EProductType,
    var declaration: RequestPriceDtoDeclaration,
    var state: ESimulationState,
    var productBranch: EProductBranch? = null,
    var firstleo: FirstleoDto? = null,
    var mobileDeclaration: PhoneDeclarationDto? = null,
    var options: HouseOptionsDto? = null,
    var variabilities: List<RequestPriceDtoVariability>? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var partnerEntity: PartnerEntityDto? = null,
    var anonymousUserkey: String? = null,
    var isFromApi: Boolean? = null,
    var telroTra: List<EstimatedTalsaBexDto>? = null,
    var accompaniedDrivers: List<ObvaNixDataDto>? = null,
    var trackingLinkId: String? = null,
    var authorizedProducts: EMelrovikProduct? = null,
    var context: ExternalBusinessRuleExecutionContextDto? = null,
    var feesApplicationConfig: FeesApplicationConfigDto? = null,
    var creatorId: String? = null,
    var nbMonthlyPaymentsToDeposit: Int? = 2
)
