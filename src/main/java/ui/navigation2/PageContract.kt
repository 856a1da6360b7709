/*
 * Defines what a product list page exposes: its view data, plus requests to go back, close, or
 * select an item.
 */
package ui.navigation2

import assistance.productlist.AssistanceProductListItem
import assistance.productlist.AssistanceProductListViewData

interface PageContract {

    fun getTitle(): AssistanceProductListViewData

    fun goBack()

    fun selectItem(item: AssistanceProductListItem)

    fun close()
}
