/*
 * Turns stored quote and contract records into subscription models. toSubscription picks one
 * declaration kind from a QuoteFull, converts it through DeclarationMapper, and wraps it with
 * prices, offer and birth place; the companion's map does the same for a subscribed contract. Both
 * return null when a required date or a known declaration is missing. Both attach mobile-inclusive
 * data only for car or house, and only when the caller's flag is true.
 */
package app.subscription.mapping

import app.location4.SubscriptionBirthPlace as BirthPlace
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import app.mobile.entity.MobileInclusiveEntity
import app.quote5.QuoteFull
import codes.FieldCode
import fr.melrovik.database.business.address.BirthPlaceEntity
import java.util.Date
import quotes.SubscriptionContract
import quotes.SubscriptionProofFile
import quotes.SubscriptionQuote
import payment.PaymentMode
import pricing.PlanPrice
import pricing.ProductPrices
import subscription.mobile.SubscriptionMobileInclusiveContract
import subscription.mobile.SubscriptionMobileInclusiveQuote

class SubscriptionMapper {
    /**
     * Unknown offer codes fall back to F1.
     */
    private fun toMobileInclusivePlan(it: MobileInclusiveEntity) =
        SubscriptionMobileInclusiveQuote(
            number = it.number,
            offerCode = FieldCode.fromName(it.offerCode) ?: FieldCode.F1,
            product = DeclarationMapper.toMobileInclusiveDeclaration(it),
            productPrices = ProductPrices(
                monthly = PlanPrice(
                    amount = it.prices.monthly,
                    paymentMode = PaymentMode.Monthly,
                ),
                yearly = PlanPrice(
                    amount = it.prices.yearly,
                    paymentMode = PaymentMode.Yearly,
                )
            )
        )

    /**
     * Returns null for a null entity; otherwise copies city, zip code and country code unchanged
     * into the subscription birth place.
     */
    private fun toBirthPlace(it: BirthPlaceEntity?) = it?.run {
        BirthPlace(
            city = city,
            zipCode = zipCode,
            countryCode = countryCode
        )
    }

    /**
     * The result is null in two cases: the quote has no validity end date, or none of the four
     * declaration slots is set. canSubscribeWithMobileInclusive defaults to false, so callers that
     * omit it never get a mobile-inclusive quote.
     */
    fun toSubscription(fromFull: QuoteFull, canSubscribeWithMobileInclusive: Boolean = false): SubscriptionQuote? {
        val quote = fromFull.quote

        // The stored value is converted with toLong and read by java.util.Date as milliseconds
        // since the epoch; a null value returns early before any declaration is mapped.
        val validityEndDate = quote.validityEndDate?.let{ Date(it.toLong())} ?: return null

        // Branches are checked in the order car, house, moto, mobile, so a quote holding several
        // declarations maps only the first one present. Only car and house can yield a
        // mobile-inclusive plan; moto and mobile always pair with null.
        val (product, mobileInclusivePlan) = when {
            fromFull.carDeclarationWithDrivers != null -> {
                // The flag is passed into the car declaration mapping as well, not only used for
                // the plan below.
                val declaration = DeclarationMapper.toCarDeclaration(fromFull.carDeclarationWithDrivers, canSubscribeWithMobileInclusive)
                val mobileInclusive =  fromFull.carDeclarationWithDrivers.carDeclaration.mobileInclusive
                // For example, with the flag true and a stored mobile-inclusive entity this gives
                // (declaration, plan); with the flag false and the same entity it gives
                // (declaration, null).
                declaration to if (canSubscribeWithMobileInclusive && mobileInclusive != null) toMobileInclusivePlan(mobileInclusive) else null
            }
            fromFull.houseDeclaration != null -> {
                val declaration = DeclarationMapper.toHouseDeclaration(fromFull.houseDeclaration)
                val mobileInclusive =  fromFull.houseDeclaration.mobileInclusive
                declaration to if (canSubscribeWithMobileInclusive && mobileInclusive != null) toMobileInclusivePlan(mobileInclusive) else null
            }
            fromFull.motoDeclaration != null -> {
                DeclarationMapper.toMotoDeclaration(fromFull.motoDeclaration) to null
            }
            fromFull.mobileDeclaration != null -> {
                DeclarationMapper.toMobileDeclaration(fromFull.mobileDeclaration) to null
            }
            else -> null to null
        }

        val prices = quote.prices

        // product is null only when the else branch ran, so this check alone covers the
        // missing-declaration case; unknown offer codes fall back to F1, as in the plan mapping.
        return if (product == null) null else SubscriptionQuote(
            id = quote.id,
            number = quote.number,
            offerCode = FieldCode.fromName(quote.offerCode) ?: FieldCode.F1,
            offerName = quote.offerName,
            validityEndDate = validityEndDate,
            product = product,
            productPrices = ProductPrices(
                monthly = PlanPrice(
                    amount = prices.monthly,
                    paymentMode = PaymentMode.Monthly,
                ),
                yearly = PlanPrice(
                    amount = prices.yearly,
                    paymentMode = PaymentMode.Yearly,
                )
            ),
            mobileInclusiveQuote = mobileInclusivePlan,
            insurerName = quote.insurerName,
            insuranceStatus = quote.insuranceStatus,
            birthPlace = toBirthPlace(quote.birthPlace)
        )
    }

    companion object {
        /**
         * A subscribed contract with its PDF url. Returns null when the contract has no effect
         * date or no declaration of a known kind; as in toSubscription, a mobile-inclusive
         * contract is attached only for car or house contracts, and only when the flag is set.
         */
        fun map(from: ContractWithDeclarationAndProofsAndGuarantees, url: String, canSubscribeWithMobileInclusive: Boolean): SubscriptionContract? {
            val contract = from.contract
            // A missing effect date returns null before any declaration work; the same Date is
            // reused for the mobile-inclusive contract below.
            val effectDate = contract.effectDate?.let { Date(it) } ?: return null
            // The car record's mobile-inclusive entity is taken first; the housing one is used
            // only when the car record or its entity is null. For a moto or mobile contract both
            // sources are null, so no mobile-inclusive contract is built.
            val mobileInclusive = from.carDeclarationWithDrivers?.carDeclaration?.mobileInclusive
                ?: from.housingDeclarationWithBeneficiaries?.housingDeclaration?.mobileInclusive
            // Same precedence as toSubscription, but the else branch returns null straight away
            // instead of yielding a null product.
            val product = when {
                from.carDeclarationWithDrivers != null -> DeclarationMapper.toCarDeclaration(from.carDeclarationWithDrivers, canSubscribeWithMobileInclusive)
                from.housingDeclarationWithBeneficiaries != null -> DeclarationMapper.toHouseDeclaration(from.housingDeclarationWithBeneficiaries.housingDeclaration)
                from.motoDeclaration != null -> DeclarationMapper.toMotoDeclaration(from.motoDeclaration)
                from.mobileDeclaration != null -> DeclarationMapper.toMobileDeclaration(from.mobileDeclaration)
                else -> return null
            }
            // Each proof becomes one SubscriptionProofFile keeping only its mandatory flag and
            // attachment type, in the same order; an empty proof list gives an empty list.
            return SubscriptionContract(
                identifier = contract.contractId,
                number = contract.contractNumber,
                url = url,
                effectDate = effectDate,
                offerCode = FieldCode.fromName(contract.offerCode) ?: FieldCode.F1,
                offerName = contract.offerName,
                product = product,
                mobileInclusiveContract = if (canSubscribeWithMobileInclusive && mobileInclusive != null) SubscriptionMobileInclusiveContract(
                    id = mobileInclusive.id,
                    number = mobileInclusive.number,
                    effectDate = effectDate,
                    offerCode = FieldCode.fromName(mobileInclusive.offerCode) ?: FieldCode.F1,
                    product = DeclarationMapper.toMobileInclusiveDeclaration(mobileInclusive)
                ) else null,
                proofs = from.proofs.map { SubscriptionProofFile(isMandatory = it.isMandatory, type = it.attachmentType) },
            )
        }
    }
}
