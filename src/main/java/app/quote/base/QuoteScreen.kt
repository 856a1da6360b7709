package app.quote.base

import search2.SearchNavigator

/**
 * As a fun interface, SearchNavigator must add no abstract members, so a lambda can supply
 * navigateNext.
 */
fun interface QuoteScreen : SearchNavigator {
    fun navigateNext()
}
