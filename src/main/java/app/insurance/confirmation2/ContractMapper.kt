/*
 * Turns a subscription contract into the view data of its confirmation screen: a card with number,
 * icon, summary, label, offer and start date, plus the next-button label. Separate helpers map a
 * compliance status to a remaining-days item chosen by contract type, and to compliance view data.
 * Only toContractCard takes a Context, which it passes to the product formatting and offer naming
 * calls.
 */
package app.insurance.confirmation2

import android.content.Context
import app.bottomsheet.RemainingDaysItem
import app.insurance.confirmation2.MaxMileageOption.MaxMileage as LimitedMaxMileage
import app.insurance.confirmation2.MaxMileageOption.None as NoMaxMileage
import app.insurance.confirmation2.SInsuranceConfirmationComplianceStatus as ComplianceStatus
import app.insurance.confirmation2.SInsuranceConfirmationComplianceViewData as ComplianceViewData
import app.insurance.confirmation2.SInsuranceConfirmationContractViewData as ContractViewData
import app.insurance.confirmation2.SInsuranceConfirmationOfferTypeViewData as OfferTypeViewData
import app.insurance.confirmation2.SInsuranceConfirmationViewData as ConfirmationViewData
import app.listing.ListingSource
import app.listing.ListingSource.AutoListing
import app.listing.ListingSource.HouseListing
import app.listing.ListingSource.MobileListing
import app.listing.ListingSource.MotoListing
import app.product.ProductFormatter
import app.text2.joinNonBlank
import fr.melrovik.app.commons.contract.ContractType
import app.mileage.PaymentStatus
import quotes.SubscriptionContract
import fr.melrovik.app.R

object ContractMapper {

    /**
     * Cars and motorbikes show the licence plate, houses show zip and city joined by joinNonBlank,
     * and mobile shows nothing; because this when is an expression with no else, any new
     * ListingSource subtype must be handled here for the code to compile.
     */
    private fun productLabel(product: ListingSource): String? = when (product) {
        is AutoListing -> product.declaration.vehicle.licensePlate
        is HouseListing -> {
            val address = product.declaration.location.address
            joinNonBlank(listOf(address.zipCode, address.city))
        }
        is MobileListing -> null
        is MotoListing -> product.declaration.vehicle.licensePlate
    }

    fun confirmationFor(
        contract: SubscriptionContract,
        confirmationComplianceStatus: ComplianceStatus?,
    ): RemainingDaysItem? = confirmationComplianceStatus?.let { status ->
        val day = status.complianceRemainingDays
        when (contract.contractType) {
            ContractType.Mobile -> null
            ContractType.Car -> RemainingDaysItem.Car(day)
            ContractType.Motorbike -> RemainingDaysItem.Mbk(day)
            ContractType.Pno, ContractType.Mrh -> {
                // House contracts split on the product: an actionable product gets the student
                // variant, any other gets the plain house item.
                if (contract.product.isActionable()) RemainingDaysItem.HouseStudent(day)
                else RemainingDaysItem.House(day)
            }
        }
    }

    /**
     * Copies the remaining days and the missing and uploaded proof files; a null status gives
     * null.
     */
    fun complianceFor(complianceStatus: ComplianceStatus?): ComplianceViewData? =
        complianceStatus?.let {
            ComplianceViewData(it.complianceRemainingDays, it.missingProofFiles, it.uploadedProofFiles)
        }

    fun toContractCard(
        contract: SubscriptionContract,
        context: Context,
    ): ConfirmationViewData {
        val source = contract.product
        val contractNumber = contract.number
        val iconId = ProductFormatter.getProductIcon(source)
        val productSummary = ProductFormatter.describeProductSummary(source, context)
        val productLabel = productLabel(source)
        val offerName = ProductFormatter.getOfferName(
            context,
            source,
            contract.offerCode,
            contract.offerName,
        )

        // A limit applies only to auto listings whose yearly mileage cap is Known, using its value.
        // Every other case falls back to NoMaxMileage.
        val maxMileage = (source as? AutoListing)
            ?.declaration
            ?.maxMileagePerYear
            ?.let { it.status as? PaymentStatus.Known }
            ?.let { LimitedMaxMileage(it.value) }
            ?: NoMaxMileage

        val offerViewData = OfferTypeViewData(offerName, maxMileage)
        val effectDate = contract.effectDate

        // Only mobile contracts get their own button label; every other type shares the same next
        // label.
        val actionLabel = when (contract.contractType) {
            ContractType.Mobile -> R.string.confirmation_mobile_cta
            ContractType.Motorbike, ContractType.Car, ContractType.Mrh, ContractType.Pno ->
                R.string.cea_confirmation_next_cta
        }

        // The description is the product label, so it is null for mobile listings.
        val contractViewData = ContractViewData(
            number = contractNumber,
            iconResId = iconId,
            name = productSummary,
            description = productLabel,
            offerType = offerViewData,
            startOfContract = effectDate,
        )

        return ConfirmationViewData(
            contract = contractViewData,
            nextButtonLabel = actionLabel,
        )
    }
}
