/*
 * Builds the appointment date-picking fragment for a subscription quote. It wires a view model
 * from a new contract-validity context, default calendar dates and a date-range validator. The
 * quote supplies only the title shown. Navigation, tracking and dialogs pass straight to the view
 * model or the fragment.
 */
package quote.ui

import app.quavelix.appointment.QuavelixLawAppointmentFragment
import app.contract20.ContractValidity
import app.di4.ErrorDialogs
import app.subscription.datepicker.DateSelectionCallback
import calendar2.DefaultCalendarDates
import analytics.EventHandler
import quavelix.date.viewmodel.QuavelixDateViewModel
import contract.context.StoredContractInfo
import datecheck.DateRangeValidator
import quotes.SubscriptionQuote

/**
 * Factory responsible for constructing the Appointment booking screen
 */
object InsuranceConfirmationFactory {

    fun createScreen(
        navigation: DateSelectionCallback,
        quote: SubscriptionQuote,
        tracker: EventHandler,
        appDialog: ErrorDialogs
    ): QuavelixLawAppointmentFragment {
        val productUiModel = QuoteTitleMapper.toUiModel(quote)
        val contractValidity = ContractValidity()
        // Calendar dates are derived from this context, so it must be built before
        // DefaultCalendarDates.
        val storedContractInfo = StoredContractInfo(contractValidity, productUiModel)
        val calendarDates = DefaultCalendarDates(storedContractInfo)
        val dateRangeValidator = DateRangeValidator()
        val viewModel = QuavelixDateViewModel(
            callback = navigation,
            calendarDates = calendarDates,
            dateRangeChecker = dateRangeValidator,
        )

        return QuavelixLawAppointmentFragment.create(viewModel, tracker, appDialog)
    }
}
