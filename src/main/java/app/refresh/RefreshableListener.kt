/*
 * Adds a refresh call to the SearchNavigator contract.
 */
package app.refresh

import search2.SearchNavigator

interface RefreshableListener : SearchNavigator {
    fun refresh()
}
