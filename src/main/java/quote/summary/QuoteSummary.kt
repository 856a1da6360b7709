/*
 * Read-only quote summary exposing a total, driver quote items and a selected index.
 */
package quote.summary

import app.quote.accompanist.AccompanistDriverQuoteContext

interface QuoteSummary {
    val total: Int
    val items: List<AccompanistDriverQuoteContext>
    val selectedIndex: Int
}
