/*
 * Turns stored subscription, effect-date, insurer and address data into the summary view state.
 * The listing type drives the mileage, bottom sheet and agreement label. A day count to the effect
 * date plus the upload period feeds both the label and the bottom sheet. Product text and rows
 * come from the formatter and summary provider helpers.
 */
package app.effectdate

import android.content.Context
import app.contract.summary.SSummaryProductDataView as ProductDataView
import app.contract.summary.SSummaryDetailDataView as SummaryDetailDataView
import app.contract.summary.SSummaryViewState as ViewState
import app.helpers.toJavaLocalDate as toLocalDate
import app.listing.ListingSource
import app.bottomsheet.RemainingDaysItem
import app.phone2.PhoneRegionFormatter
import app.product.ProductFormatter
import app.storage2.SessionState
import app.validation.UploadConfig
import insurance.summary.ContractSummaryProvider
import summary3.AddressStorages
import app.storage.date2.DateStorage
import calnovia.AddressHolder
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import app.mileage.PaymentStatus
import insurance.contract.InsuranceContractInfo
import fr.melrovik.app.R

class StatusViewDataMapper(
    private val effectDateStorage: DateStorage,
    private val hamonStorage: InsuranceContractInfo,
    private val calnoVia: AddressHolder,
    private val subscriptionStorage: SessionState,
    private val storages: AddressStorages,
    private val context: Context,
    private val phoneNumberFormatter: PhoneRegionFormatter
) : ViewDataProvider {

    override fun createViewData(): ViewState {
        val settings = subscriptionStorage.settings
        val listing = settings.product
        // With no stored date it falls back to now, so the remaining days come out as about the
        // length of the upload period counted from today.
        val effectDate = effectDateStorage.date ?: Date()
        val localEffectDate = effectDate.toLocalDate()
        // Counts whole days from today to the effect date plus the upload period. If that end date
        // is 10 days ahead the result is 10. If it has already passed, the result is negative and
        // is still shown.
        val remainingDays = ChronoUnit.DAYS.between(
            LocalDate.now(),
            localEffectDate.plus(UploadConfig.period)
        ).toInt()

        // Mileage exists only for auto listings whose status is known; unknown status and every
        // other listing type give null.
        val maxMileagePerYear = when (listing) {
            is ListingSource.AutoListing -> when (val paymentStatus = listing.declaration.maxMileagePerYear.status) {
                is PaymentStatus.Known -> paymentStatus.value
                PaymentStatus.Unknown -> null
            }
            else -> null
        }
        val terminationInsurer = hamonStorage.insurer
        val productIcon = ProductFormatter.getProductIcon(listing)
        val productSummaryTitle = ProductFormatter.describeProductSummary(listing, context)
        val productSummaryDescription = ProductFormatter.describeProduct(listing, calnoVia, context)
        val summaryDetailDataView = SummaryDetailDataView(
            sections = ContractSummaryProvider.rowsFor(context, phoneNumberFormatter, storages, subscriptionStorage)
        )
        // This when has no else branch, so adding a listing type makes it fail to compile until a
        // case is added here. Mobile listings get no bottom sheet.
        val bottomSheetViewData: RemainingDaysItem? = when (listing) {
            is ListingSource.AutoListing -> RemainingDaysItem.Car(remainingDays = remainingDays)
            is ListingSource.MotoListing -> RemainingDaysItem.Mbk(remainingDays = remainingDays)
            is ListingSource.HouseListing -> if (listing.isActionable()) {
                // The isActionable test picks the student variant here and the student label
                // below, so changing it affects both.
                RemainingDaysItem.HouseStudent(remainingDays = remainingDays)
            } else {
                RemainingDaysItem.House(remainingDays = remainingDays)
            }
            is ListingSource.MobileListing -> null
        }

        // The offer code and name are read from the settings again rather than from the value
        // cached above.
        return ViewState(
            contractTitle = ProductFormatter.getOfferName(
                context,
                listing,
                subscriptionStorage.settings.offerCode,
                subscriptionStorage.settings.offerName
            ),
            maxMileagePerYear = maxMileagePerYear,
            effectDate = effectDate,
            terminationInsurer = terminationInsurer,
            agreementLabel = when (listing) {
                is ListingSource.AutoListing, is ListingSource.MotoListing -> {
                    // Auto and moto listings share one ongoing-status message with the day count.
                    // Mobile listings get a label without a count.
                    context.getString(R.string.ongoing_status_message, remainingDays.toString())
                }
                is ListingSource.HouseListing -> if (listing.isActionable()) {
                    context.getString(R.string.termination_agreement_title_student, remainingDays.toString())
                } else {
                    context.getString(R.string.termination_agreement_title, remainingDays.toString())
                }
                is ListingSource.MobileListing -> context.getString(R.string.termination_agreement_title_simple)
            },
            product = ProductDataView(productIcon, productSummaryTitle, productSummaryDescription),
            details = summaryDetailDataView,
            bottomSheetLayoutViewData = bottomSheetViewData,
        )
    }
}
