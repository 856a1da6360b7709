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

    val contractKind: ContractKind
        get() = when (product) {
            is ListingSource.AutoListing -> ContractKind.Auto
            is ListingSource.HouseListing -> ContractKind.House

            is ListingSource.MobileListing -> ContractKind.Mobile
            is ListingSource.MotoListing -> ContractKind.Moto
        }

    /**
     * No else branch, so a new ListingSource subtype fails to compile until it is mapped here and
     * in contractKind.
     */
    val productType: InsuranceType
        get() = when (product) {
            is ListingSource.AutoListing -> autoProductType(product)
            is ListingSource.HouseListing -> houseProductType(product)
            is ListingSource.MobileListing -> mobileProductType(product)
            is ListingSource.MotoListing -> motoProductType(product)
        }

    /**
     * False when insuranceStatus is null.
     */
    val isInsuredLessThanOneYear: Boolean
        get() = insuranceStatus == InsuranceStatus.LessThanOneYear

    private fun autoProductType(autoProduct: ListingSource.AutoListing): InsuranceType {
        // Lists every mode with no else, unlike the moto mapping below.
        return when (autoProduct.declaration.acquisition.mode) {
            AutoAcquisitionStep.AcquisitionMode.Owner -> InsuranceType.CarNormal
            AutoAcquisitionStep.AcquisitionMode.LOA -> InsuranceType.CarLeasing
        }
    }

    private fun houseProductType(houseProduct: ListingSource.HouseListing): InsuranceType {
        return when (houseProduct.declaration.accommodation.product) {
            is HouseDeclarationStep.Product.OwnerProduct -> InsuranceType.HousingNormal
            is HouseDeclarationStep.Product.FurnishedProduct -> InsuranceType.HousingNonOccupyingOwner
        }
    }

    private fun mobileProductType(mobileProduct: ListingSource.MobileListing): InsuranceType {
        return InsuranceType.Mobile
    }

    private fun motoProductType(motoProduct: ListingSource.MotoListing): InsuranceType {
        // Only leasing maps to a dedicated type; any other or missing mode counts as normal
        return when (motoProduct.declaration.acquisitionStep.mode) {
            MotoAcquisitionStep.AcquisitionMode.Leasing -> InsuranceType.MotoLeasing
            else -> InsuranceType.MotoNormal
        }
    }

    /**
     * Merges the mobile inclusive quote into each plan. A plan is null when the base plan is
     * missing or its mode is absent from authorizePaymentChoiceTypes, so an empty list gives no
     * plans. A mobile plan alone never creates one.
     */
    fun selectPrices(authorizePaymentChoiceTypes: List<PaymentMode>): ProductPrices {
        val mobilePrices = mobileInclusiveQuote?.productPrices

        val monthlyPlan = productPrices.monthlyPlan
        val monthlyPrice =
            if (monthlyPlan != null && PaymentMode.Monthly in authorizePaymentChoiceTypes) {
                // Mobile premium, taxes and fees add onto the base plan (premium 20.0 + 5.0 gives
                // 25.0), and a missing mobile plan adds 0.0. Discount comes from the base plan
                // only.
                PlanPrice(
                    premium = monthlyPlan.premium + (mobilePrices?.monthlyPlan?.premium ?: 0.0),
                    taxes = monthlyPlan.taxes + (mobilePrices?.monthlyPlan?.taxes ?: 0.0),
                    fees = monthlyPlan.fees + (mobilePrices?.monthlyPlan?.fees ?: 0.0),
                    discount = monthlyPlan.discount,
                    type = PaymentMode.Monthly,
                )
            } else {
                null
            }

        val yearlyPlan = productPrices.yearPlan
        val yearlyPrice =
            if (yearlyPlan != null && PaymentMode.Yearly in authorizePaymentChoiceTypes) {
                // Same merge rule as the monthly plan.
                PlanPrice(
                    premium = yearlyPlan.premium + (mobilePrices?.yearPlan?.premium ?: 0.0),
                    taxes = yearlyPlan.taxes + (mobilePrices?.yearPlan?.taxes ?: 0.0),
                    fees = yearlyPlan.fees + (mobilePrices?.yearPlan?.fees ?: 0.0),
                    discount = yearlyPlan.discount,
                    type = PaymentMode.Yearly,
                )
            } else {
                null
            }

        return ProductPrices(
            yearPlan = yearlyPrice,
            monthlyPlan = monthlyPrice,
        )
    }
}
