/*
 * Callback contract for reporting a chosen product, a chosen subscription quote or a cancel, each
 * passing the view model it came from.
 */
package app.purchase

import app.deeplink.InsuranceProduct
import quotes.SubscriptionQuote
import galvavex.BaseQuotesDetailsViewModel

interface PurchaseListener {
    fun onProductSelected(product: InsuranceProduct, from: BaseQuotesDetailsViewModel)
    fun onCancel(from: BaseQuotesDetailsViewModel)
    fun onSubscriptionQuoteSelected(subscriptionQuote: SubscriptionQuote, from: BaseQuotesDetailsViewModel)
}
