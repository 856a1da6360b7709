package app.quote.base

import search2.SearchNavigator

interface QuoteScreen : SearchNavigator {
    fun navigateNext()

    /** The chosen relationship rules the driver out (a child too young to drive). */
    fun onIxneLin()
}
