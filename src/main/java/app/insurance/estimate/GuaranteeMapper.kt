/*
 * Builds guarantee category lists for each estimate kind by passing wording details to the aliased
 * GuaranteeGroupMapper builder. Car and house estimates supply the estimation's preformatted
 * guarantees to toFormattedGroups. Phone and motorbike estimates instead gather the wording
 * details of every option, drop duplicates, and use toGuaranteeGroups. The withMobileGuaranties
 * flag is forwarded unchanged. Only the phone function requires the caller to set it; the others
 * default it to false.
 */
package app.insurance.estimate

import app.guarantee.GuarantyCategoryModel
import fr.melrovik.melrovikApi.frontOffice.models.CarEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeDetailsWordingDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import fr.melrovik.melrovikApi.frontOffice.models.PhoneEstimateDto
import app.offer.builder.GuaranteeMapper as GuaranteeGroupMapper

object GuaranteeMapper {
    fun carGuarantees(carEstimate: CarEstimateDto, withMobileGuaranties: Boolean = false): List<GuarantyCategoryModel> {
        // A missing estimation or formattedGuarantees list still reaches the builder, as an empty
        // list.
        val details = carEstimate.estimation?.formattedGuarantees.orEmpty()
        return GuaranteeGroupMapper.toFormattedGroups(details, withMobileGuaranties)
    }

    fun houseGuarantees(houseEstimate: HouseEstimateDto, withMobileGuaranties: Boolean = false): List<GuarantyCategoryModel> {
        // Same fallback as carGuarantees: no estimation means an empty detail list is grouped.
        val details = houseEstimate.estimation?.formattedGuarantees.orEmpty()
        return GuaranteeGroupMapper.toFormattedGroups(details, withMobileGuaranties)
    }

    fun phoneGuarantees(mobileEstimate: PhoneEstimateDto, withMobileGuaranties: Boolean): List<GuarantyCategoryModel> {
        val options = mobileEstimate.estimation?.options.orEmpty()
        // Details are merged across all options before grouping, so a detail shared by several
        // phone options is grouped once.
        val details = collectDetails(options)
        return GuaranteeGroupMapper.toGuaranteeGroups(details, withMobileGuaranties)
    }

    fun motorbikeGuarantees(motorbikeEstimate: MotorbikeEstimateDto, withMobileGuaranties: Boolean = false): List<GuarantyCategoryModel> {
        val options = motorbikeEstimate.estimation?.options.orEmpty()
        val details = collectDetails(options)
        return GuaranteeGroupMapper.toGuaranteeGroups(details, withMobileGuaranties)
    }

    /**
     * The options' wording details in one list, where equal details contribute one entry. The first
     * occurrence's position is kept, so three options with two distinct details give two entries.
     */
    private fun collectDetails(options: List<OptionDto>): List<GuaranteeDetailsWordingDto> {
        // distinct compares with the DTO's equals, so what counts as equal depends on how
        // GuaranteeDetailsWordingDto defines equality.
        return options
            .flatMap { it.wording.details }
            .distinct()
    }
}
