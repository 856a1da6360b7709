/*
 * Mobile record with offer code and prices; every field has a default, so it can be built empty.
 */
package app.mobile.entity

import fr.melrovik.database.business.price.entity.PricesEntity

data class MobileInclusiveEntity(
    val id: String? = null,
    val number: String? = null,
    val offerCode: String = "",
    val prices: PricesEntity = PricesEntity(),
    val model: String = "",
    val brand: String = "",
)
