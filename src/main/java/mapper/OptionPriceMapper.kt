/*
 * Flattens an option's monthly and yearly offers into a PricesEntity, using 0.0 for each missing
 * price. Fees are the sum of the partner and provider application amounts, so 10.0 and 5.0 give
 * 15.0. A missing yearly offer leaves the saving percentage null.
 */
package mapper

import fr.melrovik.database.business.price.entity.PricesEntity
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto

object OptionPriceMapper {

    fun toPrices(from: OptionDto) = PricesEntity(
        monthly = from.monthly?.price ?: 0.0,
        initialMonthly = from.monthly?.let { it.initialPrice } ?: 0.0,
        yearly = from.yearly?.price ?: 0.0,
        initialYearly = from.yearly?.initialPrice ?: 0.0,
        fees = (from.feesApplicationAmount?.partnerAmount ?: 0.0) + (from.feesApplicationAmount?.providerAmount ?: 0.0),
        yearlyCostSavingPercentage = from.yearly?.costSavingPercentage
    )
}
