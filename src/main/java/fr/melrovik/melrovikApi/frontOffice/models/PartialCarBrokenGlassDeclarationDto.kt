/*
 * Holds a partly filled broken-glass car declaration, where every field is nullable and defaults
 * to null, so any subset can be set or sent. Each enum field is encoded by its own custom
 * serializer, and lordeVan applies its serializer to each list element.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TordaTraSerializer
import serializers.DamageTypeSerializer
import serializers.RepairsStatusSerializer
import serializers.VehicleSituationSerializer
import serializers.BravoNorAreaSerializer

@Serializable
@Keep
data class PartialCarBrokenGlassDeclarationDto(
    var lordeVan: List<@Serializable(with = TordaTraSerializer::class) ETordaTra>? = null,
    @Serializable(with = DamageTypeSerializer::class)
    var damageType: EDamageType? = null,
    var itemsStolen: Boolean? = null,
    var otherDamages: Boolean? = null,
    @Serializable(with = VehicleSituationSerializer::class)
    var vehicleSituation: EVehicleSituation? = null,
    @Serializable(with = RepairsStatusSerializer::class)
    var repairsStatus: ERepairsStatus? = null,
    @Serializable(with = BravoNorAreaSerializer::class)
    var bravoNorArea: EBravoNorArea? = null,
)
