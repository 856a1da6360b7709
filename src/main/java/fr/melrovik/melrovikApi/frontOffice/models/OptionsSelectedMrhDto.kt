/*
 * Holds the options chosen for one variability code as a mutable, serializable record. Each
 * coverage choice is an optional level encoded through a custom serializer, while the movable
 * capital travels as a plain string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer
import serializers.EVariabilityCodeSerializer

@Keep
@Serializable
data class OptionsSelectedMrhDto (
    @Serializable(with = EVariabilityCodeSerializer::class)
    var code: EVariabilityCode,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedValuablesCapital: EAdnOptionLevel? = null,
    var selectedMovableCapital: String? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedJuridicProtection: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedElectricityRepairOrEmergency: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedBreakdownExtension: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedOutdoorTheft: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedBrokenGlass: EAdnOptionLevel? = null,
    @Serializable(with = AdnOptionLevelSerializer::class)
    var selectedElectricalDamage: EAdnOptionLevel? = null,
)
