/*
 * Search view callbacks plus a selection notice carrying an address form view model.
 */
package app.subscription.selection

import address.form2.AddressFormViewModel
import app.search5.SearchViewCallbacks

interface SelectionNavigator : SearchViewCallbacks {
    fun onSelected(from: AddressFormViewModel)
}
