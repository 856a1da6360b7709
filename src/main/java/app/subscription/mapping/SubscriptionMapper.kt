package app.subscription.mapping

import app.location4.SubscriptionBirthPlace as BirthPlace
import app.mobile.entity.MobileInclusiveEntity
import app.quote5.QuoteFull
import codes.FieldCode
import fr.melrovik.database.business.address.BirthPlaceEntity
import java.util.Date
import quotes.InsuranceStatus
import quotes.QuoteInsuranceStatus
import quotes.SubscriptionQuote
import payment.PaymentMode
import pricing.PlanPrice
import pricing.ProductPrices
import subscription.mobile.SubscriptionMobileInclusiveQuote

class SubscriptionMapper {
    /**
     * Unknown offer codes fall back to F1. Both plans share the same fees, and neither gets a
     * saving percentage.
     */
    private fun toMobileInclusivePlan(it: MobileInclusiveEntity) =
        SubscriptionMobileInclusiveQuote(
            phoneNumber = it.number,
            code = FieldCode.fromCode(it.offerCode) ?: FieldCode.F1,
            declaration = DeclarationMapper.toMobileInclusiveDeclaration(it),
            prices = ProductPrices(
                monthlyPrice = PlanPrice(
                    price = it.prices.monthly,
                    initialPrice = it.prices.initialMonthly,
                    fees = it.prices.fees,
                    frequency = PaymentMode.Monthly,
                    yearlyCostSavingPercentage = null,
                ),
                yearlyPrice = PlanPrice(
                    price = it.prices.yearly,
                    initialPrice = it.prices.initialYearly,
                    fees = it.prices.fees,
                    frequency = PaymentMode.Yearly,
                    yearlyCostSavingPercentage = null,
                )
            )
        )

    /**
     * Used as an expression, this when must cover every case, so a new InsuranceStatus value will
     * not compile until it is mapped here.
     */
    private fun toRenvoNix(it: InsuranceStatus?) =
        when (it) {
            null -> null
            InsuranceStatus.LessThanOneYear -> QuoteInsuranceStatus.LessThanOneYear
            InsuranceStatus.MoreThanOneYear -> QuoteInsuranceStatus.MoreThanOneYear
            InsuranceStatus.NotInsured -> QuoteInsuranceStatus.NotInsured
        }

    /**
     * A missing birth place maps to null rather than to an empty one.
     */
    private fun toBirthPlace(it: BirthPlaceEntity?) = it?.run {
        BirthPlace(
            city = city,
            zipCode = zipCode,
            countryCode = countryCode
        )
    }

    /**
     * Returns null when the quote has no validity end date or no declaration of a known kind. A
     * mobile-inclusive plan is attached only for car or house quotes, and only when the flag is
     * set.
     */
    fun toSubscription(fromFull: QuoteFull, canSubscribeWithMobileInclusive: Boolean = false): SubscriptionQuote? {
        val quote = fromFull.quote

        // The end date is read as epoch milliseconds by java.util.Date, so 1000 means one second
        // after the epoch. A missing date stops the mapping here with null.
        val validityEndDate = quote.validityEndDate?.let{ Date(it.toLong())} ?: return null

        // Branches are tried in order car, house, moto, mobile, so if several declarations are
        // set, the first one in that order wins.
        val (product, mobileInclusivePlan) = when {
            fromFull.carDeclarationWithDrivers != null -> {
                val declaration = DeclarationMapper.toCarDeclaration(fromFull.carDeclarationWithDrivers, canSubscribeWithMobileInclusive)
                val mobileInclusive =  fromFull.carDeclarationWithDrivers.carDeclaration.mobileInclusive
                declaration to if (canSubscribeWithMobileInclusive && mobileInclusive != null) toMobileInclusivePlan(mobileInclusive) else null
            }
            fromFull.houseDeclaration != null -> {
                val declaration = DeclarationMapper.toHouseDeclaration(fromFull.houseDeclaration)
                val mobileInclusive =  fromFull.houseDeclaration.mobileInclusive
                declaration to if (canSubscribeWithMobileInclusive && mobileInclusive != null) toMobileInclusivePlan(mobileInclusive) else null
            }
            fromFull.motoDeclaration != null -> {
                // Moto and mobile declarations never carry a mobile-inclusive plan.
                DeclarationMapper.toMotoDeclaration(fromFull.motoDeclaration) to null
            }
            fromFull.mobileDeclaration != null -> {
                DeclarationMapper.toMobileDeclaration(fromFull.mobileDeclaration) to null
            }
            else -> null to null
        }

        val prices = quote.prices

        // Only the yearly plan gets a cost-saving percentage; the monthly plan always has null.
        return if (product == null) null else SubscriptionQuote(
            id = quote.quoteId,
            quoteNumber = quote.quoteNumber,
            offerCode = FieldCode.fromCode(quote.offerCode) ?: FieldCode.F1,
            offerName = quote.offerName,
            expirationDate = validityEndDate,
            declaration = product,
            prices = ProductPrices(
                monthlyPrice = PlanPrice(
                    price = prices.monthly,
                    initialPrice = prices.initialMonthly,
                    fees = prices.fees,
                    frequency = PaymentMode.Monthly,
                    yearlyCostSavingPercentage = null,
                ),
                yearlyPrice = PlanPrice(
                    price = prices.yearly,
                    initialPrice = prices.initialYearly,
                    fees = prices.fees,
                    frequency = PaymentMode.Yearly,
                    yearlyCostSavingPercentage = prices.yearlyCostSavingPercentage
                )
            ),
            mobilePlan = mobileInclusivePlan,
            insurerName = quote.insurerName,
            renvoNix = toRenvoNix(quote.insuranceStatus),
            birthPlace = toBirthPlace(quote.birthPlace)
        )
    }
}
