/*
 * Turns estimate responses into lists of OfferPrice rows, one row per option of the main estimate,
 * keeping the options' order. Car and house estimates are paired with an optional phone estimate
 * by list position, so the phone option at the same index supplies the mobile prices. Phone and
 * motorbike estimates are mapped on their own. Every missing price or saving becomes 0.0, and a
 * missing estimation or options list gives an empty result.
 */
package app.insurance.estimate

import fr.melrovik.melrovikApi.frontOffice.models.CarEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.PhoneEstimateDto
import offer.price.OfferPrice

object EstimateComparisonMapper {

    /**
     * Rows follow the car options only: with 3 car options and 2 phone options, the third row gets
     * mobileMonthly and mobileYearly of 0.0, and phone options beyond the car count are dropped.
     */
    fun carPhoneComparisons(
        carEstimate: CarEstimateDto,
        mobileEstimate: PhoneEstimateDto?
    ): List<OfferPrice> {
        val carOptions = carEstimate.estimation?.options.orEmpty()
        // A null mobileEstimate gives an empty list here, so getOrNull returns null for every
        // index and all mobile prices fall back to 0.0.
        val phoneOptions = mobileEstimate?.estimation?.options.orEmpty()

        return carOptions.mapIndexed { index, option ->
            val monthlyPrice = option.monthly?.price ?: 0.0
            val yearlyPrice = option.yearly?.price ?: 0.0
            // The saving is read only from the yearly price, never from the monthly one.
            val yearlyCostSaving = option.yearly?.costSaving ?: 0.0
            val phoneOption = phoneOptions.getOrNull(index)
            val effectiveMonthly = phoneOption?.monthly?.price ?: 0.0
            val effectiveYearly = phoneOption?.yearly?.price ?: 0.0

            OfferPrice(
                id = option.id,
                monthly = monthlyPrice,
                yearly = yearlyPrice,
                yearlyCostSaving = yearlyCostSaving,
                mobileMonthly = effectiveMonthly,
                mobileYearly = effectiveYearly
            )
        }
    }

    /**
     * Pairs house and phone options by index under the same rules as carPhoneComparisons,
     * including the 0.0 fallback when the phone list is shorter.
     */
    fun housePhoneComparisons(
        houseEstimate: HouseEstimateDto,
        mobileEstimate: PhoneEstimateDto?
    ): List<OfferPrice> {
        val houseOptions = houseEstimate.estimation?.options.orEmpty()
        val phoneOptions = mobileEstimate?.estimation?.options.orEmpty()

        return houseOptions.mapIndexed { index, option ->
            val monthlyPrice = option.monthly?.price ?: 0.0
            val yearlyPrice = option.yearly?.price ?: 0.0
            val yearlyCostSaving = option.yearly?.costSaving ?: 0.0
            val phoneOption = phoneOptions.getOrNull(index)
            val effectiveMonthly = phoneOption?.monthly?.price ?: 0.0
            val effectiveYearly = phoneOption?.yearly?.price ?: 0.0

            OfferPrice(
                id = option.id,
                monthly = monthlyPrice,
                yearly = yearlyPrice,
                yearlyCostSaving = yearlyCostSaving,
                mobileMonthly = effectiveMonthly,
                mobileYearly = effectiveYearly
            )
        }
    }

    /**
     * Only the phone's own prices are set, so mobileMonthly and mobileYearly take whatever
     * defaults OfferPrice declares.
     */
    fun phoneComparisons(mobileEstimate: PhoneEstimateDto): List<OfferPrice> {
        val phoneOptions = mobileEstimate.estimation?.options.orEmpty()
        return phoneOptions.map { option ->
            OfferPrice(
                id = option.id,
                monthly = option.monthly?.price ?: 0.0,
                yearly = option.yearly?.price ?: 0.0,
                yearlyCostSaving = option.yearly?.costSaving ?: 0.0
            )
        }
    }

    /**
     * Maps motorbike options the same way as phoneComparisons, with no mobile pairing.
     */
    fun motorbikeComparisons(motorbikeEstimate: MotorbikeEstimateDto): List<OfferPrice> {
        val motorbikeOptions = motorbikeEstimate.estimation?.options.orEmpty()
        return motorbikeOptions.map { option ->
            OfferPrice(
                id = option.id,
                monthly = option.monthly?.price ?: 0.0,
                yearly = option.yearly?.price ?: 0.0,
                yearlyCostSaving = option.yearly?.costSaving ?: 0.0
            )
        }
    }
}
