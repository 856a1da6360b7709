/*
 * Builds display rows for a payment schedule. formatSchedule first cancels each negative payment
 * against one positive payment of the same month and absolute price, then sorts newest first and
 * converts each entry. Entries whose state or nature maps to no status are dropped. Each row holds
 * a capitalized month label, a euro amount, a status and an optional short label taken from the
 * options text.
 */
package payment

import android.content.res.Resources
import payment.model.PaymentEntity
import payment.model.PaymentNature
import payment.model.PaymentState
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import kotlin.math.abs

class PaymentScheduleFormatter(private val resources: Resources) {
    /**
     * Keeps the negative invoices and drops every other invoice that they cancel:
     * both invoices must be done for the same month, for the same absolute price.
     */
    private fun List<PaymentEntity>.pairNegativePayments(): List<PaymentEntity> {
        // Only strictly negative prices count as corrections, so a zero price stays among the
        // regular payments.
        val (negativePayments, payments) = partition { it.price < 0 }

        val correctedPayments = payments.toMutableList().also { remainingPayments ->
            for (negativePayment in negativePayments) {
                // This removes only the first match: a -30 in March drops one 30 invoice of
                // that March.
                val matchIndex = remainingPayments.indexOfFirst { paymentRemaining ->
                    paymentRemaining.paymentDate.month == negativePayment.paymentDate.month &&
                        paymentRemaining.paymentDate.year == negativePayment.paymentDate.year &&
                        paymentRemaining.price == abs(negativePayment.price)
                }
                // A negative payment with no matching positive one is still kept in the result.
                if (matchIndex >= 0) remainingPayments.removeAt(matchIndex)
            }
        }

        // The relative order here has no effect on the output because formatSchedule sorts by date
        // afterwards.
        return negativePayments + correctedPayments
    }

    private fun PaymentEntity.truncatedLabel(): String? {
        // Blank or all-digit options give no label. Text longer than 12 characters, e.g. "Option
        // Premium Plus" (19), becomes "Option Premi…".
        return options?.trim()?.ifEmpty { null }?.takeUnless { it.matches("^[0-9]*$".toRegex()) }?.let {
            it
                .let { if (it.length in 0..12) it else it.substring(0, 12) + "…" }
        }
    }

    /**
     * Branches are checked in order, so litigation wins: a Paid state with Litigation nature still
     * shows as Litigation. A null result hides the row.
     */
    private fun PaymentEntity.statusFor(paymentDate: LocalDate): PaymentStatus? = when {
        nature == PaymentNature.Litigation || state == PaymentState.NotPaid ||
            state == PaymentState.PreLitigation || state == PaymentState.Litigation ||
            state == PaymentState.CompanyLitigation -> PaymentStatus.Litigation
        nature == PaymentNature.Free || nature == PaymentNature.DiscountAnnual -> PaymentStatus.Free
        nature == PaymentNature.PartnerDiscount || nature == PaymentNature.Cancellation ||
            state == PaymentState.WithoutEffect || state == PaymentState.Cancelled -> null
        state == PaymentState.Coming -> PaymentStatus.Upcoming(paymentDate.format(dateFormatter))
        state == PaymentState.PaymentInProgress -> PaymentStatus.InProgress
        state == PaymentState.Paid -> PaymentStatus.Paid
        else -> null
    }

    private fun PaymentEntity.toViewData(): PaymentViewData? {
        // The upcoming date shown is always the 5th of the payment's month, whatever the actual
        // day.
        val paymentDate = paymentDate.withDayOfMonth(5)
        val statusInformation = statusFor(paymentDate) ?: return null

        // The this qualifier reads the original date, because the local paymentDate shadows the
        // property; the month label does not depend on the day.
        val period = this.paymentDate.format(monthFormatter)
            .let { it.replaceFirstChar { it.uppercaseChar() } }
        val amount = currencyFormat.format(price)
        val keyword = truncatedLabel()
        // build the immutable data
        return PaymentViewData(period, statusInformation, amount, keyword)
    }

    fun formatSchedule(paymentScheduleList: List<PaymentEntity>): List<PaymentViewData> {
        // process list
        val correctedList = paymentScheduleList.pairNegativePayments()

        // sort it, most recent first
        return correctedList.sortedByDescending { it.paymentDate }.mapNotNull { payment ->
            // convert
            payment.toViewData()
        }
    }

    companion object

    /** Converts [LocalDate] objects into string with short format. */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    /** Converts [LocalDate] objects into strings that represents the month of the date: “mars 2025“. */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * The symbol and grouping follow the default locale, but the currency is fixed to euros with
     * at most two decimals.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
        currency = Currency.getInstance("EUR")
    }
}
