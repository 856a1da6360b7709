/*
 * Holds a car's insurance variability choices for serialization with kotlinx.serialization. Most
 * options are a pair of fields: a list of offered VariabilityValueDto values and a selected
 * EAdnOptionLevel, which goes through AdnOptionLevelSerializer instead of the default enum
 * handling. The DTAVI insurance limit is the one option that selects and lists
 * EInsuranceLimitDTAVI values.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer
import serializers.InsuranceLimitDtaviSerializer

/**
 * Only code is required. Every other property defaults to null, so input that omits it still
 * decodes. The insurance limit list puts its serializer on the element type so that each entry is
 * encoded by InsuranceLimitDtaviSerializer. Keep stops code shrinking from removing or renaming
 * the class.
 */
@kotlinx.serialization.Serializable
@androidx.annotation.Keep
data class CarVariabilityDto(
    var code: String,
    var insurerName: String? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedGPC: EAdnOptionLevel? = null,
    var listGPC: List<VariabilityValueDto>? =null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedGB: EAdnOptionLevel? = null,
    var amountGBList: List<VariabilityValueDto>? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedDTAVIDeductible: EAdnOptionLevel? = null,
    var deductibleDTAVIList: List<VariabilityValueDto>? = null,
    var vehicleContentList: List<VariabilityValueDto>? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedVehicleContent: EAdnOptionLevel? = null,
    @Serializable(with = InsuranceLimitDtaviSerializer::class)
    var selectedDTAVIInsuranceLimit: EInsuranceLimitDTAVI? = null,
    var insuranceLimitDTAVIList: List<@Serializable(with = InsuranceLimitDtaviSerializer::class) EInsuranceLimitDTAVI>? = null,
    var isEnhancedIndemnitySelected: Boolean? = null,
    var kilometerAssistanceList: List<VariabilityValueDto>? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedKilometerAssistance: EAdnOptionLevel? = null,
    var kilometerAssistanceWaitingPeriodList: List<VariabilityValueDto>? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedKilometerAssistanceWaitingPeriod: EAdnOptionLevel? = null
)
