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
        is House -> when (declaration.type.accommodation.status) {
            is Accommodation.Status.Unavailable, Accommodation.Status.None -> false
            is Accommodation.Status.Available -> true
        }
        else -> false
    }

    data class Auto(val declaration: SubscriptionAutoDeclaration) : ListingSource()
    data class Moto(val declaration: SubscriptionMotoDeclaration) : ListingSource()
    data class House(
        val declaration: SubscriptionHouseDeclaration,
        val option: SubscriptionHouseOption
    ) : ListingSource()
    data class Mobile(val declaration: SubscriptionMobileDeclaration) : ListingSource()
}
