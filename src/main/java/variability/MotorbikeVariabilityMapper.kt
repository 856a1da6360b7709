/*
 * Converts motorbike variabilities between MotorbikeVariabilityDto and OfferVariability in both
 * directions, list by list and in input order. DTO to domain builds deductibles and coverages with
 * MotorbikeOptionsBuilder, passing the optional qualified vehicle along to the coverage builder.
 * Domain to DTO merges deductibles and coverages, then handles four limit or deductible types the
 * same way: it copies the type's list of values and the selected Int, with 0 when the selection is
 * not an Int. The gap value becomes a Boolean flag, and all other types are ignored.
 */
package variability

import android.content.Context
import app.insurance3.Coverage
import app.insurance3.OfferVariability
import app.insurance3.Variability
import app.insurance3.VariabilityMotoGapValue
import app.motorbike.options.MotorbikeOptionsBuilder
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedMotorbikeDto

object MotorbikeVariabilityMapper {
    /**
     * The vehicle may be null and is passed only to buildOptions, not to the deductible builder.
     */
    private fun toMotorbikeDomain(context: Context, from: MotorbikeVariabilityDto, vehicle: QualifiedMotorbikeDto?): OfferVariability {
        return OfferVariability(
            code = from.code,
            insurerName = from.insurerName,
            deductibles = MotorbikeOptionsBuilder.buildDeductibleOptions(context, from.code, from),
            coverages = MotorbikeOptionsBuilder.buildOptions(context, from, vehicle)
        )
    }

    private fun toMotorbikeDto(from: OfferVariability): MotorbikeVariabilityDto {
        val motorbikeVariabilityDto = MotorbikeVariabilityDto(from.code, 0, from.insurerName)

        // Deductibles go in before coverages, so a type present in both lists ends up with the
        // coverage entry's values.
        val combinedVariabilities: MutableList<Variability> = mutableListOf()
        combinedVariabilities.addAll(from.deductibles)
        combinedVariabilities.addAll(from.coverages)

        combinedVariabilities.forEach { variability ->
            when (variability.type) {
                is Coverage.MotoAllRisksDeductible -> {
                    // The values list comes from the Coverage type itself, so the DTO carries the
                    // offered choices along with the chosen one.
                    motorbikeVariabilityDto.deductibleDTAVIList = variability.type.values
                    // A null or non-Int selection falls back to 0, so a selectedValue of null
                    // gives a selected deductible of 0.
                    val level: Int = variability.selectedValue as? Int ?: 0
                    motorbikeVariabilityDto.selectedDTAVIDeductible = level
                }
                is Coverage.MotoDriverProtection -> {
                    motorbikeVariabilityDto.driverSecurityInsuranceLimitList = variability.type.values
                    val level: Int = variability.selectedValue as? Int ?: 0
                    motorbikeVariabilityDto.selectedDriverSecurityInsuranceLimit = level
                }
                is Coverage.MotoEquipment -> {
                    motorbikeVariabilityDto.equipmentInsuranceLimitList = variability.type.values
                    val level: Int = variability.selectedValue as? Int ?: 0
                    motorbikeVariabilityDto.selectedEquipmentInsuranceLimit = level
                }
                is Coverage.MotoAccessories -> {
                    motorbikeVariabilityDto.accessoriesInsuranceLimitList = variability.type.values
                    val level: Int = variability.selectedValue as? Int ?: 0
                    motorbikeVariabilityDto.selectedAccessoriesInsuranceLimit = level
                }
                is Coverage.MotoGapValue -> {
                    // This reads the Boolean inside VariabilityMotoGapValue, and any other value,
                    // including null, gives false.
                    val isSelected = (variability.selectedValue as? VariabilityMotoGapValue)?.value ?: false
                    motorbikeVariabilityDto.isVANSelected = isSelected
                }
                else -> {}
            }
        }

        return motorbikeVariabilityDto
    }

    /**
     * Produces one DTO per domain entry, keeping the order, and an empty input gives an empty
     * list.
     */
    fun toMotorbikeDtoList(fromList: List<OfferVariability>): List<MotorbikeVariabilityDto> {
        val motorbikeVariabilityDtoList = ArrayList<MotorbikeVariabilityDto>(fromList.size)

        fromList.forEach {
            val motorbikeVariabilityDto = toMotorbikeDto(it)
            motorbikeVariabilityDtoList.add(motorbikeVariabilityDto)
        }
        return motorbikeVariabilityDtoList
    }

    /**
     * Every DTO is converted with the same Context and the same optional vehicle.
     */
    fun toMotorbikeDomainList(context: Context, fromList: List<MotorbikeVariabilityDto>, vehicle: QualifiedMotorbikeDto?): List<OfferVariability> {
        val offerVariabilities = ArrayList<OfferVariability>(fromList.size)

        fromList.forEach {
            val motorbikeVariability = toMotorbikeDomain(context, it, vehicle)
            offerVariabilities.add(motorbikeVariability)
        }
        return offerVariabilities


    }
}
