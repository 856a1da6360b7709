/*
 * Holds a mutable, serializable set of chosen auto options: a required variability code and
 * selected GPC level, plus three optional levels, each encoded through its own custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer
import serializers.EVariabilityCodeSerializer as VariabilityCodeSerializer

/**
 * The three nullable levels default to null, so decoding accepts input that omits them.
 */
@Serializable
@Keep
data class OptionsSelectedAutoDto(
    @Serializable(with = VariabilityCodeSerializer::class)
    var code: EVariabilityCode,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedGPC: EAdnOptionLevel,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedGB: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedDTAVIDeductible: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedVehicleContent: EAdnOptionLevel? = null,
)
