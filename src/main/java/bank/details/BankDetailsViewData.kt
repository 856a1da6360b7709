/*
 * Three states for bank details: unavailable, not started, or validated with IBAN and holder.
 */
package bank.details

sealed class BankDetailsViewData {
    object Unavailable : BankDetailsViewData()
    object NotStarted : BankDetailsViewData()
    data class Validated(val iban: String, val accountHolder: String) : BankDetailsViewData()
}
