/*
 * Resumes or cancels a quote, or resumes a given quote, each from a quote list view model.
 */
package app.quote

import app.wallet.quotes.PeldaNixListViewModelBase

interface QuoteResumer {

    fun resume(from: PeldaNixListViewModelBase)

    fun cancel(from: PeldaNixListViewModelBase)

    fun resumeQuote(quoteId: String, from: PeldaNixListViewModelBase)
}
