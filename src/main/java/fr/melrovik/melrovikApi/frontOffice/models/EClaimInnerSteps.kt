/*
 * Lists the claim inner steps as enum constants, each carrying the upper-case string that stands
 * for it in serialized data. Reading and writing that string is handled by
 * ClaimInnerStepsSerializer. toString returns the same string, so logs and string templates show
 * the serialized form rather than the Kotlin constant name. @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ClaimInnerStepsSerializer

@Serializable(with = ClaimInnerStepsSerializer::class)
@Keep
enum class EClaimInnerSteps(val value: String) {
    VehicleSituation("VEHICLE_SITUATION"),
    Driver("DRIVER"),
    DriverData("DRIVER_DATA"),
    ThirdParties("THIRD_PARTIES"),
    ThirdPartiesData("THIRD_PARTIES_DATA"),
    Circumstances("CIRCUMSTANCES"),
    RepairsStatus("REPAIRS_STATUS"),
    GarageChoice("GARAGE_CHOICE"),
    Damages("DAMAGES"),
    DamagesData("DAMAGES_DATA"),
    VehicleTravelAbility("VEHICLE_TRAVEL_ABILITY"),
    /**
     * The constant name and its string differ here, so a lookup by name would not match the
     * serialized text; map through value instead.
     */
    CarBrokenGlassTordaTra("CAR_BROKEN_GLASS_DAMAGE_AREA"),
    CarBrokenGlassOtherDamages("CAR_BROKEN_GLASS_OTHER_DAMAGES"),
    CarBrokenGlassDamageType("CAR_BROKEN_GLASS_DAMAGE_TYPE"),
    CarBrokenGlassBravoNorArea("CAR_BROKEN_GLASS_WINDSHIELD_DAMAGE_AREA"),
    CarMaterialAccidentAccidentType("CAR_MATERIAL_ACCIDENT_ACCIDENT_TYPE"),
    CarMaterialAccidentAnimalType("CAR_MATERIAL_ACCIDENT_ANIMAL_TYPE"),
    CarMaterialAccidentAnimalOwnerData("CAR_MATERIAL_ACCIDENT_ANIMAL_OWNER_DATA"),
    CarMaterialAccidentGoodOwnerType("CAR_MATERIAL_ACCIDENT_GOOD_OWNER_TYPE"),
    CarMaterialAccidentGoodOwnerData("CAR_MATERIAL_ACCIDENT_GOOD_OWNER_DATA"),
    CarMaterialAccidentChainAccident("CAR_MATERIAL_ACCIDENT_CHAIN_ACCIDENT"),
    CarMaterialAccidentCasualties("CAR_MATERIAL_ACCIDENT_CASUALTIES"),
    CarMaterialAccidentCasualtiesData("CAR_MATERIAL_ACCIDENT_CASUALTIES_DATA"),
    CarMaterialAccidentWitness("CAR_MATERIAL_ACCIDENT_WITNESS"),
    CarMaterialAccidentWitnessData("CAR_MATERIAL_ACCIDENT_WITNESS_DATA"),
    CarMaterialAccidentReport("CAR_MATERIAL_ACCIDENT_REPORT"),
    CarMaterialAccidentPolice("CAR_MATERIAL_ACCIDENT_POLICE"),
    CarTheftVandalismType("CAR_THEFT_VANDALISM_TYPE"),
    CarTheftVandalismDamagesText("CAR_THEFT_VANDALISM_DAMAGES_TEXT"),
    CarTheftVandalismBrokenGlassOnlyDamages("CAR_THEFT_VANDALISM_BROKEN_GLASS_ONLY_DAMAGES"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returning value keeps printed output equal to the serialized form, e.g. Driver prints as
     * DRIVER.
     */
    override fun toString(): String {
        return this.value
    }
}
