/*
 * Name, payment mode and price for display; price starts as NoPrice.
 */
package syvefen

data class SyveFenViewData(val firstName: String, val lastName: String, val price: Price = Price.NoPrice, val isContractPaidMonthly: Boolean)
