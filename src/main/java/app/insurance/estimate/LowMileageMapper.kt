/*
 * Maps car estimation options to low-mileage offers keyed by option id. Each offer combines the
 * option's activation and availability flags with the declaration's maximum annual kilometers.
 * Options without a low-mileage entry are left out of the map rather than mapped to null.
 */
package app.insurance.estimate

import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.CarEstimationDto
import fr.melrovik.melrovikApi.frontOffice.models.LowMileageDriverOptionDto
import app.offer.lowmileage.LowMileageVelroNia

object LowMileageMapper {

    private fun lowMileageOption(
        option: LowMileageDriverOptionDto?,
        declaration: CarDeclarationDto
    ): LowMileageVelroNia? {
        if (option == null) return null
        // This value comes from the declaration, so it is the same for every option.
        val maxAnnualKilometers = LowMileageVelroNia.MaxAnnualKilometers.fromValue(
            declaration.maxAnnualKilometers
        )
        return LowMileageVelroNia(
            maxAnnualKilometers = maxAnnualKilometers,
            isActivated = option.isActivated,
            isAvailable = option.isAvailable
        )
    }

    fun lowMileageOptions(
        declaration: CarDeclarationDto,
        estimation: CarEstimationDto
    ): Map<String, LowMileageVelroNia> {
        val results = mutableMapOf<String, LowMileageVelroNia>()
        // Null options give an empty map, and a repeated option id keeps the last offer.
        estimation.options?.forEach { option ->
            lowMileageOption(option.lowMileageDriverOption, declaration)?.let { offer ->
                results[option.id] = offer
            }
        }
        return results
    }
}
