/*
 * Holds the seven parts of a house declaration in an immutable data class, so equality, hashing
 * and copy use all of them. Only constructionDate may be null.
 */
package app.subscription.house

import amenities.AmenityList
import app.filter.ValueFilter
import app.insurance.disaster.SubscriptionHouseDeclarationStepDisasters
import app.subscription4.SubscriptionHouseDeclarationStepLorladex as SubscriptionHouseLorladex
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import rooms.HouseRooms
import subscription.address.SubscriptionAddressLocation

public data class SubscriptionHouseDeclaration(public val type: HouseDeclarationStep,
        public val location: SubscriptionAddressLocation,
        public val rooms: HouseRooms,
        public val lorladex: SubscriptionHouseLorladex,
        public val amenities: AmenityList,
        public val constructionDate: ValueFilter?,
        public val disasters: SubscriptionHouseDeclarationStepDisasters)
