/*
 * Navigation hooks for the address screens, extending the search view callbacks.
 */
package address.navigation

import app.search5.SearchViewCallbacks

interface AddressNavigator : SearchViewCallbacks {
    fun finish()
    fun openCitySearch()
}
