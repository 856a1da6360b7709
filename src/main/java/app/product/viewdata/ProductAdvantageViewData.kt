/*
 * Holds one product advantage as mutable title, description and image integers.
 */
package app.product.viewdata

data class ProductAdvantageViewData(
    var title: Int,
    var description: Int,
    var image: Int
)
