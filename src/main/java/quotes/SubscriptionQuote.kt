/*
 * Holds a priced quote for one listing source and derives the product kind, the insurance type and
 * the prices to offer. The kind and type getters branch on the listing subtype. For auto, moto and
 * house listings, the type also depends on the declared acquisition mode or house product.
 * selectPrices adds any mobile inclusive quote prices to the base plan prices and keeps only the
 * payment modes the caller allows.
 */
package quotes

import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode as MotoAcquisitionStep
import app.subscription.acquisition.SubscriptionAutoDeclarationStepAcquisitionMode as AutoAcquisitionStep
import app.listing.ListingSource
import app.location4.SubscriptionBirthPlace as BirthPlace
import codes.FieldCode
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import insurance8.InsuranceType
import java.util.Date
import payment.PaymentMode
import pricing.PlanPrice
import pricing.ProductPrices
import subscription.mobile.SubscriptionMobileInclusiveQuote

data class SubscriptionQuote(
    val id: String,
    val number: String,
    val offerCode: FieldCode,
    val offerName: String?,
    val validityEndDate: Date,
    val product: ListingSource,
    val productPrices: ProductPrices,
    val mobileInclusiveQuote: SubscriptionMobileInclusiveQuote?,
    val insurerName: String?,
    val insuranceStatus: InsuranceStatus?,
    val birthPlace: BirthPlace?,
) {
    val hasMobileInclusiveQuote: Boolean
        get() = mobileInclusiveQuote != null

    /**
     * House maps to a single kind whether the product is owner or furnished, unlike productType,
     * which tells them apart.
     */
    val contractKind: ContractKind
        get() = when (product) {
            is ListingSource.AutoListing -> ContractKind.Auto
            is ListingSource.HouseListing -> ContractKind.House

            is ListingSource.MobileListing -> ContractKind.Mobile
            is ListingSource.MotoListing -> ContractKind.Moto
        }

    /**
     * Recomputed on each read by handing off to one helper per listing subtype.
     */
    val productType: InsuranceType
        get() = when (product) {
            is ListingSource.AutoListing -> autoProductType(product)
            is ListingSource.HouseListing -> houseProductType(product)
            is ListingSource.MobileListing -> mobileProductType(product)
            is ListingSource.MotoListing -> motoProductType(product)
        }

    val isInsuredLessThanOneYear: Boolean
        get() = insuranceStatus == InsuranceStatus.LessThanOneYear

    /**
     * Covers both auto acquisition modes with no else branch: Owner gives normal car cover and LOA
     * gives leasing.
     */
    private fun autoProductType(autoProduct: ListingSource.AutoListing): InsuranceType {
        return when (autoProduct.declaration.acquisitionMode.mode) {
            AutoAcquisitionStep.AcquisitionMode.Owner -> InsuranceType.CarNormal
            AutoAcquisitionStep.AcquisitionMode.LOA -> InsuranceType.CarLeasing
        }
    }

    /**
     * An owner product gives normal housing cover and a furnished product gives the non-occupying
     * owner type.
     */
    private fun houseProductType(houseProduct: ListingSource.HouseListing): InsuranceType {
        return when (houseProduct.declaration.type.product) {
            is HouseDeclarationStep.Product.OwnerProduct -> InsuranceType.HousingNormal
            is HouseDeclarationStep.Product.FurnishedProduct -> InsuranceType.HousingNonOccupyingOwner
        }
    }

    /**
     * The mobile listing's contents are not read, so every mobile listing maps to the same type.
     */
    private fun mobileProductType(mobileProduct: ListingSource.MobileListing): InsuranceType {
        return InsuranceType.Mobile
    }

    private fun motoProductType(motoProduct: ListingSource.MotoListing): InsuranceType {
        // Only leasing maps to a dedicated type; any other or missing mode counts as normal
        return when (motoProduct.declaration.acquisitionMode.mode) {
            MotoAcquisitionStep.AcquisitionMode.Leasing -> InsuranceType.MotoLeasing
            else -> InsuranceType.MotoNormal
        }
    }

    /**
     * A plan is kept only if the base quote prices it and the caller authorizes its payment mode.
     * For example, with only Yearly authorized, monthly comes back null even when it is priced.
     * Mobile add-on prices never create a plan on their own.
     */
    fun selectPrices(authorizePaymentChoiceTypes: List<PaymentMode>): ProductPrices {
        val mobilePrices = mobileInclusiveQuote?.productPrices

        val monthlyPlan = productPrices.monthly
        val monthlyPrice =
            if (monthlyPlan != null && PaymentMode.Monthly in authorizePaymentChoiceTypes) {
                // The mobile amount adds onto the base plan (20.0 + 5.0 gives 25.0), and a
                // missing mobile plan adds 0.0.
                PlanPrice(amount = monthlyPlan.amount + (mobilePrices?.monthly?.amount ?: 0.0), paymentMode = PaymentMode.Monthly)
            } else {
                null
            }

        // Follows the same rule as the monthly plan: the base yearly amount plus any mobile yearly
        // amount, or null.
        val yearlyPlan = productPrices.yearly
        val yearlyPrice =
            if (yearlyPlan != null && PaymentMode.Yearly in authorizePaymentChoiceTypes) {
                PlanPrice(amount = yearlyPlan.amount + (mobilePrices?.yearly?.amount ?: 0.0), paymentMode = PaymentMode.Yearly)
            } else {
                null
            }

        // Both plans can be null when neither authorized mode has a base price.
        return ProductPrices(
            yearly = yearlyPrice,
            monthly = monthlyPrice,
        )
    }
}
