/*
 * One assistance list row: drawable and string resource ids, a test id and the product type.
 */
package assistance.productlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import product.ProductType

data class AssistanceProductListItem internal constructor(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val testId: String,
    val type: ProductType
)
