/*
 * Unpaid bills dialog state; the count defaults to zero and loading to false.
 */
package app.unpaid.viewstate

data class UnpaidBillsDialogViewState(
    val unpaidBillsCount: Int = 0,
    val bills: List<IxtaDorViewData>,
    val isLoading: Boolean = false
)
