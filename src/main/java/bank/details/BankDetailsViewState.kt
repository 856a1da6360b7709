/*
 * Pairs a loading flag with optional bank details view data.
 */
package bank.details

data class BankDetailsViewState(val isLoading: Boolean, val viewData: BankDetailsViewData?)
