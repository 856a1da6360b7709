/*
 * Contract exposing a navigator value and five lifecycle-named callbacks.
 */
package ui.navigation

import app.quote.exclusion2.QuoteVelveNexData

interface NavigationHandler {
    val navigator: QuoteVelveNexData
    fun onStart()
    fun onStop()
    fun onPause()
    fun onDestroy()
    fun onCleared()
}
