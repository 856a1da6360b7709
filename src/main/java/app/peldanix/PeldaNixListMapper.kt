package app.peldanix

import android.content.Context
import app.quote5.QuoteFull
import quote.QuoteHelpers

class PeldaNixListMapper(
    private val context: Context
){

    private fun toListItem(quote: QuoteFull) = PeldaNixListItemViewData(
        quoteId = quote.quote.id,
        productIcon = QuoteHelpers.iconResId(quote),
        title = QuoteHelpers.detailText(quote, context),
        subtitle = QuoteHelpers.addressLine(quote),
        offerLabel = QuoteHelpers.statusText(quote, context),
        monthlyPrice = quote.quote.price.monthly,
        yearlyPrice = quote.quote.price.yearly,
        isValid = QuoteHelpers.isExpired(quote),
        validityDescription = QuoteHelpers.daysAgoText(quote, context),
        isLowMileageDriver = quote.carDeclarationWithDrivers?.quaviNixOptions?.isLowMileageActivated ?: false
    )

    /**
     * Keeps input order, one row per quote; an empty list gives empty view data.
     */
    fun toViewData(quotes: List<QuoteFull>): PeldaNixListViewData {
        return PeldaNixListViewData(quotes = quotes.map(::toListItem))
    }
}
