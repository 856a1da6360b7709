/*
 * Holds one motorbike vehicle record as a mutable kotlinx.serialization data class, with most
 * values carried as strings. Its category, subcategory and final category are read and written
 * through the serializers named in their annotations rather than the default enum handling.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMotorbikeCategorySerializer
import serializers.EMotorbikeFinalCategorySerializer
import serializers.MotorbikeSubCategorySerializer

@Serializable
@Keep
data class MotorbikeVehicleDto(
    var brandId: String,
    @Serializable(with = EMotorbikeCategorySerializer::class)
    var category: EMotorbikeCategory,
    var _id: String? = null,
    var id: String? = null,
    var cleanVehicleName: String? = null,
    var cnit: String? = null,
    var commercialCC: String? = null,
    var coolantTank: String? = null,
    var cylinderNumber: String? = null,
    var fuelSupplyType: String? = null,
    var fuelTank: String? = null,
    var homologated: String? = null,
    var influence: Int? = null,
    var lastPrice: String? = null,
    var mineType: String? = null,
    var oilTank: String? = null,
    var originalPrice: String? = null,
    var originalWeight: String? = null,
    var power: String? = null,
    var realCC: String? = null,
    var realPowerCEE: String? = null,
    var realPowerDIN: String? = null,
    var salesEndYear: String? = null,
    var salesStartYear: String? = null,
    var sraClass: String? = null,
    var sraGroup: String? = null,
    @Serializable(with = MotorbikeSubCategorySerializer::class)
    var subCategory: EMotorbikeSubCategory? = null,
    var vehicleName: String? = null,
    var version: String? = null,
    var weight: Double? = null,
    var wheels: Int? = null,
    var brandName: String? = null,
    @Serializable(with = EMotorbikeFinalCategorySerializer::class)
    var finalCategory: EMotorbikeFinalCategory? = null
)
