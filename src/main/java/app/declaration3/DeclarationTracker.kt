/*
 * Builds analytics parameters for a quote and sends them as one quoteAddedToCart event through the
 * wrapped handler. The shared parameters compare the chosen engagement end date with the quote's
 * validity end. Product-specific parameters are then appended according to the listing type. The
 * class also implements EventHandler by delegating every call to that same handler.
 */
package app.declaration3

import analytics.EventHandler
import app.helpers.toDate
import app.helpers.toJavaLocalDate as toLocalDate2
import app.housing2.AnalyticsParam
import app.listing.ListingSource
import app.tracking2.TrackerEvent
import fr.melrovik.app.data.source.profile.FirstLeoUser
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import quotes.SubscriptionQuote

/**
 * Delegate tracking events for the Declaration flow
 */
class DeclarationTracker(private val user: FirstLeoUser?, private val quote: SubscriptionQuote, private val tracker: EventHandler) : EventHandler by tracker {
    /**
     * Take a quote valid until March 10 and a chosen date of March 3. DAYS.between gives -7, so
     * the absolute value gives 7, and the engagement-before-quote-end flag is true.
     */
    fun trackDeclaration(quavelixDate: LocalDate) {
        val validityEndDate = quote.validityEndDate.toLocalDate2()
        val daysBetween = abs(ChronoUnit.DAYS.between(validityEndDate, quavelixDate))
        val parameters = mutableListOf<AnalyticsParam>(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Firstname, user?.firstname ?: ""),
                AnalyticsParam.LongParam(AnalyticsParam.AnalyticsKey.DaysBtwQuoteEndEngagementEnd, daysBetween),
                AnalyticsParam.BooleanParam(AnalyticsParam.AnalyticsKey.EngagementEndsBeforeQuoteEnd, quavelixDate.isBefore(validityEndDate)),
                AnalyticsParam.DateParam(AnalyticsParam.AnalyticsKey.QuoteValidityEndDate, quote.validityEndDate),
                AnalyticsParam.DateParam(AnalyticsParam.AnalyticsKey.EngagementEndDate, quavelixDate.toDate())
        )

        // Auto listings add a brand only when make is non-null, while moto listings always add
        // theirs. House listings add whether the accommodation is a House and the city. Mobile
        // listings add nothing.
        when (quote.product) {
            is ListingSource.AutoListing ->
                quote.product.declaration.vehicle.technicalSpecification.make?.let {
                    parameters += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Brand, it)
                }

            is ListingSource.MotoListing ->
                quote.product.declaration.vehicle.technicalSpecification.brand.let {
                    parameters += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Brand, it)
                }

            is ListingSource.HouseListing -> {
                val isHouse = (quote.product.declaration.type.accommodation
                        is HouseDeclarationStep.Accommodation.House)
                // A missing city is sent as an empty string, so the Locality key is always present
                // for house listings.
                val locality = quote.product.declaration.location.address.city ?: ""

                parameters += AnalyticsParam.BooleanParam(AnalyticsParam.AnalyticsKey.House, isHouse)
                parameters += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Locality, locality)
            }

            is ListingSource.MobileListing -> {
            }
        }

        // The list is spread into varargs, so the event carries the common parameters plus any
        // product-specific ones.
        tracker.track(TrackerEvent.quoteAddedToCart, *parameters.toTypedArray())
    }
}
