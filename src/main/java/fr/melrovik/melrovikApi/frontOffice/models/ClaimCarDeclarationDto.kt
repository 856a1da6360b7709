package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TordaTraSerializer
import serializers.DamageTypeSerializer
import serializers.VehicleSituationSerializer
import serializers.RepairsStatusSerializer
import serializers.BravoNorAreaSerializer
import serializers.EAccidentTypeSerializer
import serializers.ClaimAnimalTypeSerializer
import serializers.GoodOwnerSerializer
import serializers.TheftTypeSerializer

/**
 * Claim car declaration dto.
 * @constructor Create empty Claim car declaration dto
 */
@Serializable
@Keep
data class ClaimCarDeclarationDto (
    var lordeVan : List<@Serializable(with = TordaTraSerializer::class) ETordaTra>? = null,
    @Serializable(with = DamageTypeSerializer::class)
    var damageType: EDamageType? = null,
    var itemsStolen : Boolean? = null,
    var otherDamages : Boolean? = null,
    @Serializable(with = VehicleSituationSerializer::class)
    var vehicleSituation: EVehicleSituation? = null,
    @Serializable(with = RepairsStatusSerializer::class)
    var repairsStatus: ERepairsStatus? = null,
    @Serializable(with = BravoNorAreaSerializer::class)
    var bravoNorArea: EBravoNorArea? = null,
    @Serializable(with = EAccidentTypeSerializer::class)
    var accidentType: EAccidentType? = null,
    var isChainAccident: Boolean? = null,
    @Serializable(with = ClaimAnimalTypeSerializer::class)
    var animalType: EClaimAnimalType? = null,
    @Serializable(with = GoodOwnerSerializer::class)
    var goodOwnerType: EGoodOwner? = null,
    var isAccidentReportCompleted: Boolean? = null,
    var isPoliceInvolved: Boolean? = null,
    var isVehicleAbleToTravel: Boolean? = null,
    @Serializable(with = TheftTypeSerializer::class)
    var theftType: ETheftType? = null
)
