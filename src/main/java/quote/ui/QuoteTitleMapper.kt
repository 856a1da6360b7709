/*
 * Maps a quote's product to an insurance title resource and wraps it in an appointment context.
 */
package quote.ui

import app.listing.ListingSource
import appointment.context.AppointmentContext
import quotes.SubscriptionQuote
import fr.melrovik.app.R

object QuoteTitleMapper {

    fun toUiModel(quote: SubscriptionQuote): AppointmentContext {
        // Auto and moto share one title. With no else branch, any new listing kind needs a case
        // here.
        val titleId = when (quote.product) {
            is ListingSource.AutoListing, is ListingSource.MotoListing -> R.string.auto_insurance
            is ListingSource.HouseListing -> R.string.apartment_insurance
            is ListingSource.MobileListing -> R.string.mobile_insurance
        }

        return AppointmentContext(titleId)
    }
}
