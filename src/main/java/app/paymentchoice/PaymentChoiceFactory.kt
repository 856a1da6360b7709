/*
 * Builds the quavelix-date confirmation screen: QuavelixReminderBuilder turns the quote and date
 * into a ConfirmationContext, which goes with the navigation callbacks and date into a
 * QuavelixDatePresenter, and MideVoFragment.create pairs that presenter with the tracker.
 */
package app.paymentchoice

import analytics.EventHandler
import android.content.Context
import app.quavelix.QuavelixDatePresenter
import mideVo.MideVoFragment
import confirmation.ConfirmationCallbacks
import java.time.LocalDate
import quotes.SubscriptionQuote

object PaymentChoiceFactory {
    fun buildScreen(
        navigation: ConfirmationCallbacks,
        quote: SubscriptionQuote,
        quavelixDate: LocalDate,
        context: Context,
        tracker: EventHandler
    ): MideVoFragment {
        val quavelixLawContext = QuavelixReminderBuilder.buildReminder(context, quote, quavelixDate)
        val quavelixDatePresenter =
            QuavelixDatePresenter(navigation, quavelixDate, quavelixLawContext)
        return MideVoFragment.create(quavelixDatePresenter, tracker)
    }
}
