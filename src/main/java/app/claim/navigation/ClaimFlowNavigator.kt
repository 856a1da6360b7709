/*
 * Declares the navigation calls of the claim flow. Four of them take an AddressSearchBase as their
 * origin, and performSearch takes a query string, a TreeView and a SearchViewContext.
 */
package app.claim.navigation

import app.address.search.AddressSearchBase
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import app.address.form.Address as Address2

interface ClaimFlowNavigator {
    fun openClaimHome(from: AddressSearchBase)
    fun openAddress(address: Address2, from: AddressSearchBase, )
    fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext)
    fun openClaimDocuments(from: AddressSearchBase)
    fun openContactForm(from: AddressSearchBase)
}
