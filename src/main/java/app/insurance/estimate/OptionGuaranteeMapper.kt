/*
 * Maps each option id of an estimate to that option's guarantees as GuarantyEntity values, one
 * function per estimate kind. Each entity keeps the adnCode, and a null name becomes an empty
 * name. A null estimation or options list yields an empty map.
 */
package app.insurance.estimate

import fr.melrovik.melrovikApi.frontOffice.models.CarEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import fr.melrovik.melrovikApi.frontOffice.models.PhoneEstimateDto
import guaranty.GuarantyEntity

object OptionGuaranteeMapper {

    /**
     * Keeps the guarantees in their original order, one entity per guarantee.
     */
    private fun optionGuarantees(option: OptionDto): List<GuarantyEntity> =
        option.guarantees.map { guarantee ->
            GuarantyEntity(
                adnCode = guarantee.adnCode,
                name = guarantee.name.orEmpty()
            )
        }

    /**
     * associate keeps the last entry when option ids repeat, so an earlier option's guarantees
     * would be lost.
     */
    fun carOptionMap(carEstimate: CarEstimateDto): Map<String, List<GuarantyEntity>> =
        carEstimate.estimation?.options?.associate { option ->
            option.id to optionGuarantees(option)
        }.orEmpty()

    /**
     * Same rule for house options, including the empty map when the estimation is null.
     */
    fun houseOptionMap(houseEstimate: HouseEstimateDto): Map<String, List<GuarantyEntity>> =
        houseEstimate.estimation?.options?.associate { option ->
            option.id to optionGuarantees(option)
        }.orEmpty()

    /**
     * Same rule for phone options.
     */
    fun phoneOptionMap(mobileEstimate: PhoneEstimateDto): Map<String, List<GuarantyEntity>> =
        mobileEstimate.estimation?.options?.associate { option ->
            option.id to optionGuarantees(option)
        }.orEmpty()

    /**
     * Same rule for motorbike options.
     */
    fun motorbikeOptionMap(motorbikeEstimate: MotorbikeEstimateDto): Map<String, List<GuarantyEntity>> =
        motorbikeEstimate.estimation?.options?.associate { option ->
            option.id to optionGuarantees(option)
        }.orEmpty()
}
