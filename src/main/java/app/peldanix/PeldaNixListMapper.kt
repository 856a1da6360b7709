/*
 * Turns full quotes into list view data, one row per quote in the same order. Display texts are
 * resolved through the held Context, and ids and prices are copied from each quote.
 */
package app.peldanix

import android.content.Context
import app.quote5.QuoteFull
import quote.addressLine
import quote.daysAgoText
import quote.detailText
import quote.iconResId
import quote.isExpired
import quote.statusText

class PeldaNixListMapper(
    private val context: Context
){

    private fun toListItem(quote: QuoteFull) = PeldaNixListItemViewData(
        quoteId = quote.quote.id,
        productIcon = quote.iconResId(),
        title = quote.detailText(context),
        subtitle = quote.addressLine(),
        offerLabel = quote.statusText(context),
        monthlyPrice = quote.quote.prices.monthly,
        yearlyPrice = quote.quote.prices.yearly,
        isValid = quote.isExpired(),
        validityDescription = quote.daysAgoText(context),
        isLowMileageDriver = quote.carDeclarationWithDrivers?.quaviNixOptions?.isLowMileageActivated ?: false
    )

    fun toViewData(quotes: List<QuoteFull>): PeldaNixListViewData {
        return PeldaNixListViewData(quotes = quotes.map(::toListItem))
    }
}
