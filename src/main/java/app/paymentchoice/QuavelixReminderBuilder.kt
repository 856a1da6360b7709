/*
 * Builds the title, description and time of the quavelix-date reminder from a subscription quote.
 * The contract kind picks a localized label that fills the title; for Auto and Moto quotes the
 * description then swaps in the vehicle's make or brand when the listing carries one, and
 * otherwise reuses the label.
 */
package app.paymentchoice

import android.content.Context
import app.listing.ListingSource
import app.promocode.confirmation.ConfirmationContext
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationType
import java.time.LocalDate
import quotes.ContractKind
import quotes.SubscriptionQuote
import fr.melrovik.app.R

object QuavelixReminderBuilder {

    fun buildReminder(
        context: Context,
        quote: SubscriptionQuote,
        quavelixDate: LocalDate
    ): ConfirmationContext {
        var contractTypeStr = when (quote.contractKind) {
            ContractKind.Mobile -> context.getString(R.string.mobile_item_title)
            // House quotes take apartment or house wording from the declared accommodation; a
            // product that isn't a HouseListing, or any null along the chain, falls to the
            // undetermined label.
            ContractKind.House -> {
                val houseListing = quote.product as? ListingSource.HouseListing
                when (houseListing?.declaration?.type?.accommodation) {
                    is HouseDeclarationType.Accommodation.Apartment ->
                        context.getString(R.string.apartment_item_title)

                    is HouseDeclarationType.Accommodation.House ->
                        context.getString(R.string.house_item_title)

                    else ->
                        context.getString(R.string.undetermined_item_title)
                }
            }

            ContractKind.Auto -> context.getString(R.string.auto_item_title)
            ContractKind.Moto -> context.getString(R.string.moto_item_title)
        }

        val title = context.getString(R.string.confirmation_quavelix_date_title, contractTypeStr)

        // Reassigned only after the title is built, so the title keeps the generic label while the
        // description may name the vehicle: an Auto quote with a make set puts the make in the
        // description, and one without keeps the auto label.
        contractTypeStr = when (quote.contractKind) {
            ContractKind.Auto -> {
                val autoQuote = quote.product as? ListingSource.AutoListing
                autoQuote?.declaration?.vehicle?.technicalSpecification?.make ?: contractTypeStr
            }

            ContractKind.Moto -> {
                val garneMex = quote.product as? ListingSource.MotoListing
                garneMex?.declaration?.vehicle?.technicalSpecification?.brand ?: contractTypeStr
            }

            else -> contractTypeStr
        }

        val description =
            context.getString(R.string.confirmation_quavelix_date_description, contractTypeStr)
        // The reminder fires at 09:00 on the quavelix date, as a LocalDateTime with no zone
        // attached.
        val dateTime = quavelixDate.atTime(9, 0)

        return ConfirmationContext(title, description, dateTime)
    }
}
