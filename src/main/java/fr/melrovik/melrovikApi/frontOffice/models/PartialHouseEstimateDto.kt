/*
 * Holds a partial house estimate as a serializable record. Every field is nullable and defaults to
 * null, so a payload with any subset of fields decodes and missing ones stay null. Product type,
 * branch, simulation state and estimate type are enums encoded through the imported custom
 * serializers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProductBranchSerializer
import serializers.EProductTypeSerializer
import serializers.EstimateTypeSerializer
import serializers.SimulationStateSerializer

/**
 * Properties are var, so callers can fill them in after decoding. The generated equals and copy
 * cover all these fields, and copy shares the nested DTO objects rather than duplicating them.
 */
@Serializable
@Keep
data class PartialHouseEstimateDto(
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
    var lastViewIndex: Long? = null,
    var options: HouseOptionsDto? = null,
    var partnerEntity: PartnerEntityDto? = null,
    @Serializable(with = EProductTypeSerializer::class) var productType: EProductType? = null,
    @Serializable(with = EProductBranchSerializer::class) var productBranch: EProductBranch? = null,
    @Serializable(with = SimulationStateSerializer::class) var state: ESimulationState? = null,
    @Serializable(with = EstimateTypeSerializer::class) var type: EEstimateType? = null,
    var idRequest: Int? = null,
    var estimation: HouseEstimationDto? = null,
    var influences: PartialHouseEstimateInfluenceDto? = null,
    var variabilities: List<HouseVariabilityDto>? = null,
    var declaration: PartialHouseDeclarationDto? = null,
)
