/*
 * Converts car offer variabilities between the API's CarVariabilityDto and the app's
 * OfferVariability, one list at a time and in input order. DTO to domain builds deductible and
 * coverage options through CarVariabilityOptions. Two paths go to a DTO, one from a
 * NewOfferVariability selection and one from a domain OfferVariability. Both merge deductibles and
 * coverages into one list and switch on each entry's Coverage type to fill the matching selected
 * field. Level-based fields go through VariabilityLevelMapper, and entries of non-car types are
 * skipped.
 */
package variability

import android.content.Context
import app.insurance3.Coverage
import app.insurance3.OfferVariability
import app.insurance3.Variability
import app.motorbike.options.CarVariabilityOptions
import app.offer5.NewOfferVariability
import fr.melrovik.melrovikApi.frontOffice.models.CarVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceLimitDTAVI

object CarVariabilityMapper {

    /**
     * The simple class name, which VariabilityLevelMapper also uses as its log tag in both of its
     * conversions.
     */
    val tag = CarVariabilityMapper::class.java.simpleName

    /**
     * Deductibles come from buildOptionsForOffer, which is given the offer code and the whole DTO,
     * and coverages come from buildCarOptions. The Context is needed only by these option
     * builders.
     */
    private fun toCarDomain(context: Context, from: CarVariabilityDto): OfferVariability {
        return OfferVariability(
            code = from.code,
            insurerName = from.insurerName,
            deductibles = CarVariabilityOptions.buildOptionsForOffer(context, from.code, from),
            coverages = CarVariabilityOptions.buildCarOptions(context, from)
        )
    }

    /**
     * The DTO starts with only the code and insurer name. A selected field is set only when an
     * entry of the matching type appears, so any other field keeps the constructor's value.
     */
    private fun toCarDtoFromSelection(from: NewOfferVariability): CarVariabilityDto {
        val carVariabilityDto = CarVariabilityDto(from.code, from.insurerName)

        // Deductibles go in before coverages, so if one type appears in both, the coverage entry
        // is applied last and its value wins.
        val combinedVariabilities: MutableList<NewOfferVariability.Variability> = mutableListOf()
        combinedVariabilities.addAll(from.deductibles)
        combinedVariabilities.addAll(from.coverages)

        combinedVariabilities.forEach {
            when (it.type) {
                is Coverage.CarGlassBreakage -> carVariabilityDto.selectedGB = VariabilityLevelMapper.toLevelFromSelection(it)
                is Coverage.AllRisksDeductible -> carVariabilityDto.selectedDTAVIDeductible = VariabilityLevelMapper.toLevelFromSelection(it)
                is Coverage.DriverProtection -> carVariabilityDto.selectedGPC = VariabilityLevelMapper.toLevelFromSelection(it)
                is Coverage.AllRisksCoverage -> {
                    // Unlike the level fields, a value that is not an EInsuranceLimitDTAVI becomes
                    // null here rather than Standard.
                    val level = (it.selectedValue as? EInsuranceLimitDTAVI)
                    carVariabilityDto.selectedDTAVIInsuranceLimit = level
                }
                is Coverage.KilometerAssistance -> {
                    carVariabilityDto.selectedKilometerAssistance = VariabilityLevelMapper.toLevelFromSelection(it)
                    // The waiting period is read from the kilometer assistance entry's
                    // sub-variability, and only when that sub-entry has the waiting-period type.
                    // Otherwise the DTO field is left untouched.
                    if (it.subVariability?.type is Coverage.KilometerAssistanceWaitingPeriod) {
                        carVariabilityDto.selectedKilometerAssistanceWaitingPeriod = VariabilityLevelMapper.toLevelFromSelection(it.subVariability)
                    }
                }
                is Coverage.EnhancedIndemnity -> {
                    // A missing or non-Boolean selected value becomes null, not false.
                    val isSelected = (it.selectedValue as? Boolean)
                    carVariabilityDto.isEnhancedIndemnitySelected = isSelected
                }
                is Coverage.VehicleContent -> carVariabilityDto.selectedVehicleContent = VariabilityLevelMapper.toLevelFromSelection(it)
                else -> {}
            }
        }

        return carVariabilityDto
    }

    /**
     * This uses the same Coverage-to-field dispatch as toCarDtoFromSelection, but it reads domain
     * Variability entries and takes levels from toLevelFromDomain.
     */
    private fun toCarDtoFromDomain(from: OfferVariability): CarVariabilityDto {

        val carVariabilityDto = CarVariabilityDto(from.code, from.insurerName)

        val combinedVariabilities: MutableList<Variability> = mutableListOf()
        combinedVariabilities.addAll(from.deductibles)
        combinedVariabilities.addAll(from.coverages)

        combinedVariabilities.forEach {
            when (it.type) {
                is Coverage.CarGlassBreakage -> carVariabilityDto.selectedGB = VariabilityLevelMapper.toLevelFromDomain(it)
                is Coverage.AllRisksDeductible -> carVariabilityDto.selectedDTAVIDeductible = VariabilityLevelMapper.toLevelFromDomain(it)
                is Coverage.DriverProtection -> carVariabilityDto.selectedGPC = VariabilityLevelMapper.toLevelFromDomain(it)
                is Coverage.AllRisksCoverage -> {
                    // As in the selection path, a value of any other type becomes null instead of
                    // a default limit.
                    val level = (it.selectedValue as? EInsuranceLimitDTAVI)
                    carVariabilityDto.selectedDTAVIInsuranceLimit = level
                }
                is Coverage.KilometerAssistance -> {
                    carVariabilityDto.selectedKilometerAssistance = VariabilityLevelMapper.toLevelFromDomain(it)
                    if (it.subVariability?.type is Coverage.KilometerAssistanceWaitingPeriod) {
                        carVariabilityDto.selectedKilometerAssistanceWaitingPeriod = VariabilityLevelMapper.toLevelFromDomain(it.subVariability)
                    }
                }
                is Coverage.EnhancedIndemnity -> {
                    val isSelected = (it.selectedValue as? Boolean)
                    carVariabilityDto.isEnhancedIndemnitySelected = isSelected
                }
                is Coverage.VehicleContent -> carVariabilityDto.selectedVehicleContent = VariabilityLevelMapper.toLevelFromDomain(it)
                else -> {}
            }
        }

        return carVariabilityDto
    }


    /**
     * Maps each selection to one DTO, keeping the order, and an empty input gives an empty list.
     */
    fun toCarDtoList(fromList: List<NewOfferVariability>): List<CarVariabilityDto> {
        val carVariabilityDtoList = ArrayList<CarVariabilityDto>(fromList.size)

        fromList.forEach {
            val carVariabilityDto = toCarDtoFromSelection(it)
            carVariabilityDtoList.add(carVariabilityDto)
        }
        return carVariabilityDtoList
    }

    /**
     * Converts each DTO to a domain object in order, and the same Context is passed for every
     * entry.
     */
    fun toCarDomainList(context: Context, fromList: List<CarVariabilityDto>): List<OfferVariability> {
        val offerVariabilities = ArrayList<OfferVariability>(fromList.size)

        fromList.forEach {
            val carVariability = toCarDomain(context, it)
            offerVariabilities.add(carVariability)
        }
        return offerVariabilities
    }

    /**
     * Converts domain objects back to DTOs one by one in input order, with no Context needed.
     */
    fun toCarDtoListFromDomain(fromList: List<OfferVariability>): List<CarVariabilityDto> {
        val carVariabilityDtoList = ArrayList<CarVariabilityDto>(fromList.size)

        fromList.forEach {
            val carVariabilityDto = toCarDtoFromDomain(it)
            carVariabilityDtoList.add(carVariabilityDto)
        }
        return carVariabilityDtoList
    }
}
