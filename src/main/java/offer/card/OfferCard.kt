/*
 * One offer card with an id, an optional OfferPrice, integer image and title values, and an
 * optional mobile image and recommended flag.
 */
package offer.card

import offer.price.OfferPrice

data class OfferCard(
    val id: String,
    val price: OfferPrice?,
    val image: Int,
    val mobileImage: Int? = null,
    val title: Int,
    val recommended: Boolean? = null,
)
