package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HouseVariabilityDto(
    var code: String,
    var insurerName: String? = null,
    //Movable capital - Dropdown
    var selectedMovableCapital: EAdnOptionLevel? = null,
    var movableCapitalList: List<VariabilityValueDto>? = null,
    //Valuables capital - Dropdown
    var selectedValuablesCapital: EAdnOptionLevel? = null,
    var valuablesCapitalList: List<VariabilityValueDto>? = null,
    //Compensation - Dropdown
    var selectedCompensation: EAdnOptionLevel? = null,
    var compensationList: List<VariabilityValueDto>? = null,
    //Home appliance insurance - Boolean
    var selectedHomeApplianceInsurance: Boolean? = null,
    //School insurance - Boolean
    var selectedMelvaVel: Boolean? = null,
    //Theft - Boolean
    var selectedTheft: Boolean? = null,
    //Broken glass - Boolean
    var selectedBrokenGlass: Boolean? = null,
    //Wine cellar - Boolean
    var selectedWineCellar: Boolean? = null,
    //Juridic protection - Boolean
    var selectedJuridicProtection: Boolean? = null,
    //Veranda broken glass - Boolean
    var selectedVerandaBrokenGlass: Boolean? = null,
    //Deductible - Dropdown
    var selectedDeductible: EAdnOptionLevel? = null,
    var deductibleList: List<VariabilityValueDto>? = null,
    // Electricity repair or emergencies - Boolean
    var selectedElectricityRepairOrEmergency: Boolean? = null,
    // Breakdown extension - Boolean
    var selectedBreakdownExtension: Boolean? = null,
    // Pool material damage - Boolean
    var selectedPoolMaterialDamage: Boolean? = null,
    // Green energy - Boolean
    var selectedGreenEnergy: Boolean? = null,
    // Lorladex facilities - Boolean
    var selectedLorladexFacilities: Boolean? = null,
    // Outdoor theft - Boolean
    var selectedOutdoorTheft: Boolean? = null,
    // House squatting - Boolean
    var selectedHouseSquatting: Boolean? = null,
    // Income - Dropdown
    var selectedIncome: Int? = null,
    var incomeList: List<Int>? = null,
    // Object warranty - Dropdown
    var selectedObjectWarranty: Int? = null,
    var objectWarrantyList: List<Int>? = null,
    // Home appliance insurance
    var homeApplianceInsurance: Boolean? = null,
    // School insurance
    var melvaVel: Boolean? = null,
    // Theft
    var theft: Boolean? = null,
    // Broken glass
    var brokenGlass: Boolean? = null,
    // Freezer option
    var freezerOption: Boolean? = null,
    // Equipment insurance
    var equipmentInsurance: Boolean? = null,
    // Wine cellar
    var wineCellar: Boolean? = null,
    // Juridic protection
    var juridicProtection: Boolean? = null,
    // Electrical damage
    var electricalDamage: Boolean? = null
)
