/*
 * Read-only screen data: the navigation title, the product image and the advantage list.
 */
package app.product.viewdata

data class ProductAdvantagesViewData(
    val navBarTitle: Int,
    val productImage: Int,
    val advantages: List<ProductAdvantageViewData>
)
