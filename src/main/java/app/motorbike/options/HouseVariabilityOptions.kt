/*
 * Maps a house variability DTO onto a fixed list of Variability entries, one slot per house
 * coverage. Yes/no coverages go through buildBooleanOption and coverages with selectable levels go
 * through buildLevelOption; each returns null when the DTO lacks the data. buildHouseOptions keeps
 * those nulls in place, so the result always has 17 slots in the same order and callers must skip
 * the null ones.
 */
package app.motorbike.options

import android.content.Context
import app.R
import app.insurance3.Coverage
import app.insurance3.Variability
import fr.melrovik.melrovikApi.frontOffice.models.EAdnOptionLevel
import fr.melrovik.melrovikApi.frontOffice.models.HouseVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.VariabilityValueDto

object HouseVariabilityOptions {
    /**
     * A null selection yields null. Both true and false yield an entry whose selectedValue is that
     * boolean, so an option the DTO reports as not selected still appears.
     */
    private fun buildBooleanOption(context: Context, value: Boolean?, title: Int, description: Int, type: Coverage): Variability? {
        return value?.let {
            Variability(
                title = title,
                subtitle = context.getString(description),
                help = emptyList(),
                type = type,
                selectedValue = it
            )
        }
    }

    /**
     * type is nullable because callers build it from the same list with let. It is null exactly
     * when the list is null, which the list check already covers.
     */
    private fun buildLevelOption(context: Context, values: List<VariabilityValueDto>?, selectedValue: EAdnOptionLevel?
                         , title: Int, description: Int, type: Coverage?): Variability? {
        // Any of these gaps drops the option; for example, an empty capital list with a selected
        // level returns null rather than reaching first and throwing.
        return if (values.isNullOrEmpty() || selectedValue == null || type == null) {
            null
        }
        else {
            // The selected level must equal some entry's level; if none does, first throws
            // NoSuchElementException.
            Variability(
                title = title,
                subtitle = context.getString(description),
                help = emptyList(),
                type = type,
                selectedValue = values.first { it.level == selectedValue }
            )
        }

    }

    /**
     * Returns List<Variability?> instead of filtering: 13 boolean slots and 4 level slots (movable
     * capital, compensation, valuables capital, deductible) in a fixed order, so index positions
     * stay the same whatever the DTO contains.
     */
    fun buildHouseOptions(context: Context, houseVariability: HouseVariabilityDto): List<Variability?> {


        // Each level coverage wraps its own list into the Coverage instance before the call, so
        // the entry's type carries all values and selectedValue carries the matching one. The
        // deductible comes last.
        return listOf(buildBooleanOption(
            context,
            houseVariability.selectedHouseSquatting,
            R.string.title_house_squatting,
            R.string.title_house_squatting_description,
            Coverage.Squat)
            ,buildLevelOption(
                context,
                houseVariability.movableCapitalList,
                houseVariability.selectedMovableCapital,
                R.string.title_furniture_capital,
                R.string.title_furniture_capital_description,
                houseVariability.movableCapitalList?.let { Coverage.FurnitureCapital(it) })
            ,buildLevelOption(
                context,
                houseVariability.compensationList,
                houseVariability.selectedCompensation,
                R.string.title_furniture_compensation,
                R.string.title_furniture_compensation_description,
                houseVariability.compensationList?.let { Coverage.FurnitureCompensation(it) })
            ,buildLevelOption(
                context,
                houseVariability.valuablesCapitalList,
                houseVariability.selectedValuablesCapital,
                R.string.title_valuable_object_capital,
                R.string.title_valuable_object_capital_description,
                houseVariability.valuablesCapitalList?.let { Coverage.ValuableObjectCapital(it) })
            ,buildBooleanOption(
                context,
                houseVariability.selectedBrokenGlass,
                R.string.title_glass_breakage,
                R.string.title_glass_breakage_description,
                Coverage.HouseGlassBreakage)
            ,buildBooleanOption(
                context,
                houseVariability.selectedHomeApplianceInsurance,
                R.string.title_replacement_value_electro,
                R.string.title_replacement_value_electro_description,
                Coverage.ReplacementValueElectro)
            ,buildBooleanOption(
                context,
                houseVariability.selectedElectricityRepairOrEmergency,
                R.string.title_electricity_repair_or_emergency,
                R.string.title_electricity_repair_or_emergency_description,
                Coverage.ElectricityRepairOrEmergency)
            ,buildBooleanOption(
                context,
                houseVariability.selectedJuridicProtection,
                R.string.title_legal_protection,
                R.string.title_legal_protection_description,
                Coverage.LegalProtection)
            ,buildBooleanOption(
                context,
                houseVariability.selectedBreakdownExtension,
                R.string.title_home_breakdown_extension,
                R.string.title_home_breakdown_extension_description,
                Coverage.BreakdownExtension)
            ,buildBooleanOption(
                context,
                houseVariability.selectedPoolMaterialDamage,
                R.string.title_pool_material_damage,
                R.string.title_pool_material_damage_description,
                Coverage.PoolMaterialDamage)
            ,buildBooleanOption(
                context,
                houseVariability.selectedGreenEnergy,
                R.string.title_green_energy,
                R.string.title_green_energy_description,
                Coverage.GreenEnergy)
            ,buildBooleanOption(
                context,
                houseVariability.selectedLorladexFacilities,
                R.string.title_lorladex_facilities,
                R.string.title_lorladex_facilities_description,
                Coverage.LorladexFacilities)
            ,buildBooleanOption(
                context,
                houseVariability.selectedOutdoorTheft,
                R.string.title_outdoor_theft,
                R.string.title_outdoor_theft_description,
                Coverage.OutdoorTheft)
            ,buildBooleanOption(
                context,
                houseVariability.selectedTheft,
                R.string.title_theft,
                R.string.title_theft_description,
                Coverage.Theft)
            ,buildBooleanOption(
                context,
                houseVariability.selectedWineCellar,
                R.string.title_wine_cellar,
                R.string.title_wine_cellar_description,
                Coverage.WineCellar)
            ,buildBooleanOption(
                context,
                houseVariability.selectedVerandaBrokenGlass,
                R.string.title_glass_breakage_veranda,
                R.string.title_glass_breakage_veranda_description,
                Coverage.GlassBreakageVeranda)
            ,buildLevelOption(
                context,
                houseVariability.deductibleList,
                houseVariability.selectedDeductible,
                R.string.title_house_deductible,
                R.string.title_house_deductible_description,
                houseVariability.deductibleList?.let { Coverage.Deductible(it) })

        )

    }
}
