/*
 * Converts house offer variabilities between HouseVariabilityDto and OfferVariability. DTO to
 * domain builds only coverages, through HouseVariabilityOptions, and leaves deductibles at
 * OfferVariability's default. Selection to DTO merges deductibles and coverages and, for each
 * house Coverage type, writes either a level from VariabilityLevelMapper or a nullable Boolean
 * into the DTO. Car and moto types are listed explicitly and ignored. The selectedMelvaVel flag
 * comes from the minors count passed in, not from any selection, and no domain-to-DTO conversion
 * is offered here.
 */
package variability

import android.content.Context
import app.insurance3.Coverage
import app.insurance3.OfferVariability
import app.motorbike.options.HouseVariabilityOptions
import app.offer5.NewOfferVariability
import fr.melrovik.melrovikApi.frontOffice.models.HouseVariabilityDto

object HouseVariabilityMapper {


    /**
     * Null options returned by buildHouseOptions are dropped with filterNotNull, so the coverages
     * list holds only non-null entries.
     */
    private fun toHouseDomain(context: Context, from: HouseVariabilityDto): OfferVariability {
        return OfferVariability(
            code = from.code,
            insurerName = from.insurerName,
            coverages = HouseVariabilityOptions.buildHouseOptions(context, from).filterNotNull()
        )
    }

    /**
     * The minorsCount applies to the whole offer and is read only after every variability has been
     * mapped.
     */
    private fun toHouseDtoFromSelection(from: NewOfferVariability, minorsCount: Int?): HouseVariabilityDto {
        val houseDto = HouseVariabilityDto(from.code, from.insurerName)

        // Deductibles are added before coverages, so for a type present in both lists, the
        // coverage entry overwrites the deductible entry's value.
        val combinedVariabilities: MutableList<NewOfferVariability.Variability> = mutableListOf()
        combinedVariabilities.addAll(from.deductibles)
        combinedVariabilities.addAll(from.coverages)

        combinedVariabilities.forEach {
            // Level coverages (capital, compensation, valuables and deductible) are matched by
            // type with is, while the Boolean toggles are matched as single objects by equality.
            when (it.type) {
                is Coverage.FurnitureCapital -> {
                    // A null or non-VariabilityValueDto selection falls back to the Standard level
                    // in toLevelFromSelection.
                    houseDto.selectedMovableCapital = VariabilityLevelMapper.toLevelFromSelection(it)
                }
                is Coverage.FurnitureCompensation -> {
                    houseDto.selectedCompensation = VariabilityLevelMapper.toLevelFromSelection(it)
                }
                is Coverage.ValuableObjectCapital -> {
                    houseDto.selectedValuablesCapital = VariabilityLevelMapper.toLevelFromSelection(it)
                }
                Coverage.GlassBreakageVeranda -> {
                    // Each toggle stores the selection as a Boolean, and any value that is not a
                    // Boolean is stored as null rather than false.
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedVerandaBrokenGlass = selectedValue
                }
                Coverage.HouseGlassBreakage -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedBrokenGlass = selectedValue
                }
                Coverage.LegalProtection -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedJuridicProtection = selectedValue
                }

                Coverage.ReplacementValueElectro -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedHomeApplianceInsurance = selectedValue
                }
                Coverage.WineCellar -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedWineCellar = selectedValue
                }
                Coverage.Theft -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedTheft = selectedValue
                }
                Coverage.Squat -> {
                    val selectedValue = (it.selectedValue as? Boolean?)
                    houseDto.selectedHouseSquatting = selectedValue
                }
                is Coverage.Deductible -> {
                    // The deductible is handled like the other level fields, so a missing
                    // selection becomes Standard.
                    houseDto.selectedDeductible = VariabilityLevelMapper.toLevelFromSelection(it)
                }

                Coverage.ElectricityRepairOrEmergency -> {
                    // These later toggles follow the same rule as the ones above, where a
                    // non-Boolean value gives null.
                    val selectedValue = (it.selectedValue as? Boolean)
                    houseDto.selectedElectricityRepairOrEmergency = selectedValue
                }
                Coverage.BreakdownExtension -> {
                    val selectedValue = (it.selectedValue as? Boolean)
                    houseDto.selectedBreakdownExtension = selectedValue
                }
                Coverage.PoolMaterialDamage -> {
                    val selectedValue = (it.selectedValue as? Boolean)
                    houseDto.selectedPoolMaterialDamage = selectedValue
                }
                Coverage.GreenEnergy -> {
                    val selectedValue = (it.selectedValue as? Boolean)
                    houseDto.selectedGreenEnergy = selectedValue
                }
                Coverage.LorladexFacilities -> {
                    val selectedValue = it.selectedValue as? Boolean
                    houseDto.selectedLorladexFacilities = selectedValue
                }
                Coverage.OutdoorTheft -> {
                    val selectedValue = it.selectedValue as? Boolean
                    houseDto.selectedOutdoorTheft = selectedValue
                }

                is Coverage.MotoAccessories,
                is Coverage.MotoAllRisksDeductible,
                is Coverage.MotoDriverProtection,
                is Coverage.MotoEquipment,
                    Coverage.MotoGapValue,
                is Coverage.AllRisksCoverage,
                    Coverage.EnhancedIndemnity,
                is Coverage.CarGlassBreakage,
                is Coverage.AllRisksDeductible,
                is Coverage.DriverProtection,
                is Coverage.KilometerAssistance,
                is Coverage.KilometerAssistanceWaitingPeriod,
                is Coverage.VehicleContent -> {}

            }
        }

        // For example, a count of 2 gives true, while null, 0 or a negative count gives false. The
        // flag is always overwritten, whatever the variabilities hold.
        val isSchoolSelected = minorsCount != null && minorsCount > 0
        houseDto.selectedMelvaVel = isSchoolSelected

        return houseDto
    }

    /**
     * Produces one DTO per selection in input order, and every entry receives the same
     * minorsCount.
     */
    fun toHouseDtoList(fromList: List<NewOfferVariability>, minorsCount: Int?): List<HouseVariabilityDto> {
        val houseDtoList = ArrayList<HouseVariabilityDto>(fromList.size)

        fromList.forEach {
            val motorbikeVariabilityDto = toHouseDtoFromSelection(it, minorsCount)
            houseDtoList.add(motorbikeVariabilityDto)
        }

        return houseDtoList
    }

    /**
     * Converts each DTO to a domain object in order, passing the same Context to each conversion.
     */
    fun toHouseDomainList(context: Context, fromList: List<HouseVariabilityDto>): List<OfferVariability> {
        val offerVariabilities = ArrayList<OfferVariability>(fromList.size)

        fromList.forEach {
            val houseVariability = toHouseDomain(context, it)
            offerVariabilities.add(houseVariability)
        }
        return offerVariabilities


    }
}
