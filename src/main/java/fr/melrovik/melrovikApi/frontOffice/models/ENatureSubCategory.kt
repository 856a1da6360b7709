/*
 * Lists the sub-categories of a claim nature as a flat enum, each constant holding one uppercase
 * string in value. Encoding and decoding go through NatureSubCategorySerializer, named in the
 * @Serializable annotation, so the enum itself fixes no wire format. The strings share prefixes
 * such as CAR_MATERIAL_ or HOUSE_FIRE_, but the enum keeps no parent links, so any grouping has to
 * come from testing those prefixes or the constant names. toString returns value, so logs and
 * string templates show the uppercase string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.NatureSubCategorySerializer

@Keep
@Serializable(with = NatureSubCategorySerializer::class)
enum class ENatureSubCategory(val value: String) {
    /**
     * Car material entries run from here down to CarMaterialTechnologicalDisaster. Some differ
     * only by a suffix: startsWith("CAR_MATERIAL_THEFT") matches CarMaterialTheft and its three
     * Vehicle variants, but not CAR_MATERIAL_ATTEMPTED_THEFT.
     */
    CarMaterialInsuredPoliceGuaranteeNeitherDamageNorCollisionDamage("CAR_MATERIAL_INSURED_POLICE_GUARANTEE_NEITHER_DAMAGE_NOR_COLLISION_DAMAGE"),
    CarMaterialInsuredPoliceGuaranteeDamage("CAR_MATERIAL_INSURED_POLICE_GUARANTEE_DAMAGE"),
    CarMaterialInsuredPoliceGuaranteeCollisionDamage("CAR_MATERIAL_INSURED_POLICE_GUARANTEE_COLLISION_DAMAGE"),
    CarMaterialThirdPartyParked("CAR_MATERIAL_THIRD_PARTY_PARKED"),
    CarMaterialTheft("CAR_MATERIAL_THEFT"),
    CarMaterialTheftVehicleRecovered("CAR_MATERIAL_THEFT_VEHICLE_RECOVERED"),
    CarMaterialTheftVehicleNotRecovered("CAR_MATERIAL_THEFT_VEHICLE_NOT_RECOVERED"),
    CarMaterialTheftVehiclePartial("CAR_MATERIAL_THEFT_VEHICLE_PARTIAL"),
    CarMaterialAttemptedTheft("CAR_MATERIAL_ATTEMPTED_THEFT"),
    CarMaterialVandalism("CAR_MATERIAL_VANDALISM"),
    CarMaterialStorm("CAR_MATERIAL_STORM"),
    CarMaterialHail("CAR_MATERIAL_HAIL"),
    CarMaterialThirdPartyNotParked("CAR_MATERIAL_THIRD_PARTY_NOT_PARKED"),
    CarMaterialWildAnimalCollision("CAR_MATERIAL_WILD_ANIMAL_COLLISION"),
    CarMaterialFire("CAR_MATERIAL_FIRE"),
    CarMaterialFireInsuredVehicle("CAR_MATERIAL_FIRE_INSURED_VEHICLE"),
    CarMaterialFireExplosion("CAR_MATERIAL_FIRE_EXPLOSION"),
    CarMaterialFireAttack("CAR_MATERIAL_FIRE_ATTACK"),
    CarMaterialFireRiot("CAR_MATERIAL_FIRE_RIOT"),
    CarMaterialForceOfNature("CAR_MATERIAL_FORCE_OF_NATURE"),
    CarMaterialBrokenGlass("CAR_MATERIAL_BROKEN_GLASS"),
    CarMaterialBrokenGlassRepaired("CAR_MATERIAL_BROKEN_GLASS_REPAIRED"),
    CarMaterialBrokenGlassReplaced("CAR_MATERIAL_BROKEN_GLASS_REPLACED"),
    CarMaterialTechnologicalDisaster("CAR_MATERIAL_TECHNOLOGICAL_DISASTER"),
    /**
     * Entries with third parties run from here to CarDamagesWithThirdPartiesFallingObject, and the
     * entries without third parties follow directly after.
     */
    CarDamagesWithThirdParties2VehiclesMaterialOrCorporeal("CAR_DAMAGES_WITH_THIRD_PARTIES_2_VEHICLES_MATERIAL_OR_CORPOREAL"),
    CarDamagesWithThirdPartiesChainReactionCrash("CAR_DAMAGES_WITH_THIRD_PARTIES_CHAIN_REACTION_CRASH"),
    CarDamagesWithThirdPartiesPileUp("CAR_DAMAGES_WITH_THIRD_PARTIES_PILE_UP"),
    CarDamagesWithThirdPartiesPedestrian("CAR_DAMAGES_WITH_THIRD_PARTIES_PEDESTRIAN"),
    CarDamagesWithThirdPartiesMaterial("CAR_DAMAGES_WITH_THIRD_PARTIES_MATERIAL"),
    CarDamagesWithThirdPartiesOther("CAR_DAMAGES_WITH_THIRD_PARTIES_OTHER"),
    CarDamagesWithThirdPartiesPetShock("CAR_DAMAGES_WITH_THIRD_PARTIES_PET_SHOCK"),
    CarDamagesWithThirdPartiesFallingObject("CAR_DAMAGES_WITH_THIRD_PARTIES_FALLING_OBJECT"),
    /**
     * A prefix test needs its trailing underscore: "CAR_DAMAGES_WITH" also matches this
     * CAR_DAMAGES_WITHOUT_ string, while "CAR_DAMAGES_WITH_" does not.
     */
    CarDamagesWithoutThirdPartiesParkingAccident("CAR_DAMAGES_WITHOUT_THIRD_PARTIES_PARKING_ACCIDENT"),
    CarDamagesWithoutThirdPartiesLossControl("CAR_DAMAGES_WITHOUT_THIRD_PARTIES_LOSS_CONTROL"),
    CarDamagesWithoutThirdPartiesWildAnimalShock("CAR_DAMAGES_WITHOUT_THIRD_PARTIES_WILD_ANIMAL_SHOCK"),
    CarDamagesWithoutThirdPartiesUnidentifiedThirdPartyHitAndRun("CAR_DAMAGES_WITHOUT_THIRD_PARTIES_UNIDENTIFIED_THIRD_PARTY_HIT_AND_RUN"),
    /**
     * The three corporeal entries mirror the three InsuredPoliceGuarantee material entries at the
     * top and differ from them only by CORPOREAL in place of MATERIAL.
     */
    CarCorporealInsuredPoliceGuaranteeNeitherDamageNorCollisionDamage("CAR_CORPOREAL_INSURED_POLICE_GUARANTEE_NEITHER_DAMAGE_NOR_COLLISION_DAMAGE"),
    CarCorporealInsuredPoliceGuaranteeDamage("CAR_CORPOREAL_INSURED_POLICE_GUARANTEE_DAMAGE"),
    CarCorporealInsuredPoliceGuaranteeCollisionDamage("CAR_CORPOREAL_INSURED_POLICE_GUARANTEE_COLLISION_DAMAGE"),
    /**
     * The car natural-disaster entries run through CarNaturalDisasterStorm.
     */
    CarNaturalDisasterFlood("CAR_NATURAL_DISASTER_FLOOD"),
    CarNaturalDisasterDrought("CAR_NATURAL_DISASTER_DROUGHT"),
    CarNaturalDisasterEarthquake("CAR_NATURAL_DISASTER_EARTHQUAKE"),
    CarNaturalDisasterAvalanche("CAR_NATURAL_DISASTER_AVALANCHE"),
    CarNaturalDisasterGroundMovement("CAR_NATURAL_DISASTER_GROUND_MOVEMENT"),
    CarNaturalDisasterOther("CAR_NATURAL_DISASTER_OTHER"),
    CarNaturalDisasterStorm("CAR_NATURAL_DISASTER_STORM"),
    /**
     * This string begins CAR_NATURAL_ without DISASTER_, so a prefix test on CAR_NATURAL_DISASTER_
     * leaves it out while a test on CAR_NATURAL_ keeps it.
     */
    CarNaturalRisingWater("CAR_NATURAL_RISING_WATER"),
    /**
     * Climatic-event entries share words with earlier ones, for example CarClimaticEventHail and
     * CarMaterialHail. They are still separate constants, so an equality check has to name each
     * one it wants.
     */
    CarClimaticEventStormSnowEarthquake("CAR_CLIMATIC_EVENT_STORM_SNOW_EARTHQUAKE"),
    CarClimaticEventFlood("CAR_CLIMATIC_EVENT_FLOOD"),
    CarClimaticEventNaturalDisaster("CAR_CLIMATIC_EVENT_NATURAL_DISASTER"),
    CarClimaticEventHail("CAR_CLIMATIC_EVENT_HAIL"),
    /**
     * Every string from here to HouseNaturalOther begins HOUSE_, and every string above this line
     * begins CAR_.
     */
    HouseCorporealTransportedPeople("HOUSE_CORPOREAL_TRANSPORTED_PEOPLE"),
    HouseCorporealIndividualAccident("HOUSE_CORPOREAL_INDIVIDUAL_ACCIDENT"),
    HouseCorporealCivilLiability("HOUSE_CORPOREAL_CIVIL_LIABILITY"),
    HouseCorporealSportCivilLiability("HOUSE_CORPOREAL_SPORT_CIVIL_LIABILITY"),
    HouseMaterialCivilLiability("HOUSE_MATERIAL_CIVIL_LIABILITY"),
    HouseMaterialCivilLiabilityBrokenGlass("HOUSE_MATERIAL_CIVIL_LIABILITY_BROKEN_GLASS"),
    HouseMaterialSportCivilLiability("HOUSE_MATERIAL_SPORT_CIVIL_LIABILITY"),
    HouseMaterialTheft("HOUSE_MATERIAL_THEFT"),
    HouseMaterialBrokenGlass("HOUSE_MATERIAL_BROKEN_GLASS"),
    HouseMaterialBrokenGlassStorm("HOUSE_MATERIAL_BROKEN_GLASS_STORM"),
    HouseMaterialBrokenGlassHail("HOUSE_MATERIAL_BROKEN_GLASS_HAIL"),
    HouseMaterialFlood("HOUSE_MATERIAL_FLOOD"),
    HouseMaterialFloodStorm("HOUSE_MATERIAL_FLOOD_STORM"),
    HouseMaterialFloodFrost("HOUSE_MATERIAL_FLOOD_FROST"),
    HouseMaterialFloodHail("HOUSE_MATERIAL_FLOOD_HAIL"),
    /**
     * HOUSE_FIRE is both a full string and the prefix of the ten strings after it, so
     * startsWith("HOUSE_FIRE") matches eleven constants.
     */
    HouseFire("HOUSE_FIRE"),
    HouseFireExplosion("HOUSE_FIRE_EXPLOSION"),
    HouseFireHouseholdAccident("HOUSE_FIRE_HOUSEHOLD_ACCIDENT"),
    HouseFireElectricalDamage("HOUSE_FIRE_ELECTRICAL_DAMAGE"),
    HouseFireStorm("HOUSE_FIRE_STORM"),
    HouseFireInc("HOUSE_FIRE_INC"),
    HouseFireFireExtinguisherRefill("HOUSE_FIRE_FIRE_EXTINGUISHER_REFILL"),
    HouseFireFulgurationAnimals("HOUSE_FIRE_FULGURATION_ANIMALS"),
    HouseFireTerrestrialVehicleShock("HOUSE_FIRE_TERRESTRIAL_VEHICLE_SHOCK"),
    HouseFireSnowRoof("HOUSE_FIRE_SNOW_ROOF"),
    HouseFireHail("HOUSE_FIRE_HAIL"),
    HouseNaturalFlood("HOUSE_NATURAL_FLOOD"),
    HouseNaturalDrought("HOUSE_NATURAL_DROUGHT"),
    HouseNaturalEarthquake("HOUSE_NATURAL_EARTHQUAKE"),
    HouseNaturalAvalanche("HOUSE_NATURAL_AVALANCHE"),
    HouseNaturalStorm("HOUSE_NATURAL_STORM"),
    HouseNaturalGroundMovement("HOUSE_NATURAL_GROUND_MOVEMENT"),
    HouseNaturalOther("HOUSE_NATURAL_OTHER"),
    /**
     * As the last of 85 constants, ParsingUnknown has ordinal 84, and any constant inserted above
     * it shifts that. The enum never picks this constant itself, so whether unknown input maps to
     * it depends on NatureSubCategorySerializer.
     */
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the wire string, not the Kotlin name. For example, CarMaterialTheft.toString() is
     * "CAR_MATERIAL_THEFT" while its name is "CarMaterialTheft", so valueOf on a toString result
     * throws IllegalArgumentException.
     */
    override fun toString(): String = value
}
