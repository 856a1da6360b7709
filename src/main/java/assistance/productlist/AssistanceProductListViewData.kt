/*
 * Pairs a nav bar title resource with the product rows shown below it.
 */
package assistance.productlist

import androidx.annotation.StringRes

data class AssistanceProductListViewData internal constructor(
    @StringRes val navBarTitle: Int,
    val items: List<AssistanceProductListItem>
)
