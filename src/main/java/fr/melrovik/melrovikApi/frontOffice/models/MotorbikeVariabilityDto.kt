/*
 * Carries a motorbike's insurance choices as a serializable, mutable record: each coverage pairs a
 * selected value with its list of allowed values, and only code and the driver security limit are
 * required.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MotorbikeVariabilityDto(
    var code : String,
    var selectedDriverSecurityInsuranceLimit : Int,
    var insurerName : String? = null,
    var driverSecurityInsuranceLimitList : List<Int>? = null,
    var selectedEquipmentInsuranceLimit : Int? = null,
    var equipmentInsuranceLimitList : List<Int>? = null,
    var selectedAccessoriesInsuranceLimit : Int? = null,
    var accessoriesInsuranceLimitList : List<Int>? = null,
    var selectedDTAVIDeductible : Int? = null,
    var deductibleDTAVIList : List<Int>? = null,
    var isVANSelected : Boolean? = null,
)
