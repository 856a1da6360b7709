package app.listing

import house.declaration.Accommodation
import app.subscription.house.SubscriptionHouseDeclaration
import app.subscription.house.SubscriptionHouseOption
import app.subscription.moto.SubscriptionMotoDeclaration
import app.subscription2.SubscriptionAutoDeclaration
import subscription.mobile.SubscriptionMobileDeclaration

sealed class ListingSource {
    /**
     * Only House listings whose accommodation status is Available are actionable. Unavailable and
     * None are not, and Auto, Moto and Mobile never are.
     */
    val isActionable: Boolean get() = when (this) {
        is HouseListing -> when (declaration.type.accommodation.status) {
            is Accommodation.Status.Unavailable, Accommodation.Status.None -> false
            is Accommodation.Status.Available -> true
        }
        else -> false
    }

    data class AutoListing(val declaration: SubscriptionAutoDeclaration) : ListingSource()
    data class MotoListing(val declaration: SubscriptionMotoDeclaration) : ListingSource()
    data class HouseListing(
        val declaration: SubscriptionHouseDeclaration,
        val option: SubscriptionHouseOption
    ) : ListingSource()
    data class MobileListing(val declaration: SubscriptionMobileDeclaration) : ListingSource()
}
