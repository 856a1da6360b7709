/*
 * Buckets a transfer date relative to today into analytics labels, with one scheme for Car
 * contracts and another for Pno and Mrh; other contract types get null. Each scheme checks
 * overlapping inclusive ranges in order, so the first match decides a boundary date.
 */
package app.tracking3

import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDate

enum class TransferTiming(val label: String) {
    MoreThan6Months("more_than_6_monthes"),
    LessThan6Months("less_than_6_monthes"),
    MoreThan3MonthAgo("before_3_month_ago"),
    Between3To1MonthsAgo("1_month_ago_and_3_month_ago"),
    Between1MonthAgoTo1MonthsLater("1_month_ago_and_1_month_later"),
    NotYet("not_yet");

    companion object {
        fun timingFor(transferDate: LocalDate, contractType: ContractType): TransferTiming? = when (contractType) {
            ContractType.Car -> carTiming(transferDate)
            ContractType.Pno, ContractType.Mrh -> standardTiming(transferDate)
            else -> null
        }

        private fun carTiming(transferDate: LocalDate): TransferTiming {
            // Reads the system clock in the default zone, so the same date can map differently on
            // later days.
            val today = LocalDate.now()
            val sixMonthAgo = today.minusMonths(6)
            return when {
                // A date exactly six months ago matches here first and counts as less than six
                // months; any future date falls through to NotYet.
                transferDate in sixMonthAgo..today -> LessThan6Months
                transferDate in LocalDate.MIN..today.minusMonths(6) -> MoreThan6Months
                else -> NotYet
            }
        }

        private fun standardTiming(transferDate: LocalDate): TransferTiming {
            val today = LocalDate.now()
            val oneMonthAgo = today.minusMonths(1)
            val oneMonthLater = today.plusMonths(1)
            val threeMonthAgo = today.minusMonths(3)

            return when {
                // Covers dates up to one month ahead; a date exactly one month ago lands here
                // rather than in the next bucket, and one two months ahead is NotYet.
                transferDate in oneMonthAgo..oneMonthLater -> Between1MonthAgoTo1MonthsLater
                transferDate in threeMonthAgo..today.minusMonths(1) -> Between3To1MonthsAgo
                transferDate in LocalDate.MIN..today.minusMonths(3) -> MoreThan3MonthAgo
                else -> NotYet
            }
        }
    }

}
