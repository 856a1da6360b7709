/*
 * Holds the data of a price request as one mutable, serializable value: product type, simulation
 * state and declaration must be given, while every other field may be left out and then defaults
 * to null, except nbMonthlyPaymentsToDeposit, which defaults to 2.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RequestPriceV5Dto(
    var productType: EProductType,
    var state: ESimulationState,
    var declaration: Declaration,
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
) {

}
