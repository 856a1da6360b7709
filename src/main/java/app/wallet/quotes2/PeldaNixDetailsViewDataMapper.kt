/*
 * Turns a full quote into the details screen's view data. The first non-null declaration, checked
 * in the order car, moto, housing, then mobile, picks the title resource, the product and the
 * declaration rows. buildDetails then appends a guarantees title, an optional low-mileage row and
 * one row per named guarantee. toViewData, getTitleRes and getProduct check in the same order, so
 * their results agree, and a quote with no declaration makes each of them throw
 * IllegalStateException. The car declaration's low-mileage flag is read once and passed to both
 * the rows and the view data.
 */
package app.wallet.quotes2

import android.content.Context
import app.R
import app.date.format.createDateFormat
import app.housing2.ContractType2
import app.quote5.QuoteFull
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import java.text.SimpleDateFormat
import quote.daysAgoText
import quote.detailText
import quote.isExpired
import quote.statusText

class PeldaNixDetailsViewDataMapper(val context: Context) {
    /**
     * The formatter is built on the first read of dateFormat and then reused; Kotlin's default
     * lazy initialises it under a lock.
     */
    private val dateFormatLazy = lazy { "dd/MM/yyyy".createDateFormat(strictMode = true) }

    val dateFormat: SimpleDateFormat
        get() = dateFormatLazy.value

    /**
     * Returns null only for a null quote; a non-null quote without any declaration throws from the
     * when below.
     */
    fun toViewData(fullQuote: QuoteFull?): PeldaNixDetailsViewData? {
        if (fullQuote == null) {
            return null
        }

        val carDeclaration = fullQuote.carDeclarationWithDrivers
        val motoDeclaration = fullQuote.motoDeclaration
        val housingDeclaration = fullQuote.houseDeclaration
        val mobileDeclaration = fullQuote.mobileDeclaration

        val details = when {
          carDeclaration != null -> buildSummary(carDeclaration)
          motoDeclaration != null -> buildDetailRows(motoDeclaration)
          housingDeclaration != null -> buildSummary(housingDeclaration)
          mobileDeclaration != null -> buildVehicleSummary(mobileDeclaration)
          else -> error("This type of quote is not handle, quote = $fullQuote")
        }

        // Comparing with true makes a null declaration, a null option set or a null flag all count
        // as false.
        val isLowMileageDriver = carDeclaration?.quaviNixOptions?.isLowMileageActivated == true

        // Declaration rows come first, then the guarantee block; statusText feeds both offerLabel
        // here and the guarantees title in buildDetails.
        return PeldaNixDetailsViewData(
            getTitleRes(fullQuote),
            getProduct(fullQuote),
            fullQuote.detailText(context),
            fullQuote.statusText(context),
            fullQuote.quote.prices.monthly,
            fullQuote.quote.prices.yearly,
            fullQuote.isExpired(),
            fullQuote.daysAgoText(context),
            details + buildDetails(fullQuote, isLowMileageDriver),
            isLowMileageDriver
        )
    }

    private fun getTitleRes(quote: QuoteFull): Int {
        return when {
            quote.carDeclarationWithDrivers != null -> R.string.details_car
            quote.motoDeclaration != null -> R.string.details_moto
            quote.houseDeclaration != null -> R.string.details_housing
            quote.mobileDeclaration != null -> R.string.details_phone
            else -> error("This type of quote is not handle, quote = ${quote.quote}")
        }
    }

    private fun getProduct(quote: QuoteFull): ContractType2 {
        return when {
            quote.carDeclarationWithDrivers != null -> ContractType2.Car
            quote.motoDeclaration != null -> ContractType2.Moto
            quote.houseDeclaration != null -> ContractType2.Housing
            quote.mobileDeclaration != null -> ContractType2.Mobile
            else -> error("This type of quote is not handle, quote = ${quote.quote}")
        }
    }

    private fun buildDetails(quote: QuoteFull, isLowMileageDriver: Boolean): List<QuoteDetailItem> {
        val validityStatement = quote.statusText(context)
        val guarantees = quote.guarantees

        // The phone guarantees title takes no validity argument
        val title = if (quote.mobileDeclaration != null) {
            context.getString(R.string.details_phone_guarantees_title)
        } else {
            context.getString(R.string.details_guarantees_title, validityStatement)
        }

        val items = mutableListOf<QuoteDetailItem>()
        items.add(QuoteDetailItem.TitleItem(title))

        // The low-mileage row goes right after the title and is skipped when maxAnnualKilometers
        // is null, even with the flag on.
        if (isLowMileageDriver) {
            quote.carDeclarationWithDrivers
                ?.carDeclaration
                ?.maxAnnualKilometers
                ?.let { items.add(QuoteDetailItem.LowMileageItem(it)) }
        }

        // Blank guarantee names are dropped, so the names "Theft", " " and "Fire" give two
        // label-only rows.
        items.addAll(guarantees.map { it.name }
            .filter { it.isNotBlank() }
            .map { QuoteDetailItem.LabeledItem(it, QuoteDetailItem.QuoteDetailValue.NoneValue) })
        return items
    }
}
