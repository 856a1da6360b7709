package app.quote.base

import search2.SearchNavigator

interface QuoteScreen : SearchNavigator {
    fun navigateNext()
}
