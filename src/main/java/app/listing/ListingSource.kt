/*
 * Models the kinds of listing a subscription can come from, one case per kind, and each wraps its
 * declaration. House listings also carry an option, and the shared isActionable check reads only
 * the house accommodation type.
 */
package app.listing

import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation
import app.subscription.house.SubscriptionHouseDeclaration
import app.subscription.house.SubscriptionHouseOption
import app.subscription.moto.SubscriptionMotoDeclaration
import app.subscription2.SubscriptionAutoDeclaration
import subscription.mobile.SubscriptionMobileDeclaration

/**
 * The inner when has no else branch, so a new Accommodation case must be handled there before
 * isActionable compiles.
 */
sealed class ListingSource {
    /**
     * Only House listings whose accommodation is Student are actionable. Apartment and House are
     * not, and Auto, Moto and Mobile never are.
     */
    fun isActionable(): Boolean = when (this) {
        is HouseListing -> when (declaration.type.accommodation) {
            is Accommodation.Apartment, Accommodation.House -> false
            is Accommodation.Student -> true
        }
        else -> false
    }

    data class AutoListing(val declaration: SubscriptionAutoDeclaration) : ListingSource()
    data class MotoListing(val declaration: SubscriptionMotoDeclaration) : ListingSource()
    /**
     * option is stored with the listing but plays no part in isActionable.
     */
    data class HouseListing(
        val declaration: SubscriptionHouseDeclaration,
        val option: SubscriptionHouseOption
    ) : ListingSource()
    data class MobileListing(val declaration: SubscriptionMobileDeclaration) : ListingSource()
}
