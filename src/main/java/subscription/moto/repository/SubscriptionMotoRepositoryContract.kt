/*
 * Tree view contract that also exposes a readable and writable address.
 */
package subscription.moto.repository

import app.address.AddressForm as Address
import app.tree.TreeView

interface SubscriptionMotoRepositoryContract : TreeView {
    var address: Address
}
