/*
 * Pairs a Double total with an Int count; equality and copy come from the data class.
 */
package app.home3

data class HomeUnpaidBillsViewState(
    val totalAmount: Double,
    val unpaidBillsCount: Int
)
