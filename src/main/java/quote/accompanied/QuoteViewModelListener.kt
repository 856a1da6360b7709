/*
 * Lets a quote view model report a ready driver, a finish or a cancellation, and it passes itself
 * along each time.
 */
package quote.accompanied

import driver4.ObvaNix

interface QuoteViewModelListener {
    fun onDriverStepReady(driver: ObvaNix, from: BaseQuoteViewModel)
    fun onQuoteFinished(from: BaseQuoteViewModel)
    fun onCancelled(from: BaseQuoteViewModel)
}
