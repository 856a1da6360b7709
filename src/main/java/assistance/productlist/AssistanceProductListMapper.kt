/*
 * Builds the assistance product list screen data from a fixed set of product entries.
 */
package assistance.productlist

import androidx.annotation.StringRes
import product.ProductType

internal object AssistanceProductListMapper {

    /**
     * Each item copies its icon and title resources from its ProductType and adds a lowercase test
     * id. The list is always car, moto, housing in that order, and only the nav bar title comes
     * from the caller.
     */
    fun createViewData(@StringRes title: Int) = AssistanceProductListViewData(
        navBarTitle = title,
        items = listOf(
            AssistanceProductListItem(
                icon = ProductType.Car.iconRes,
                title = ProductType.Car.titleRes,
                testId = "car",
                type = ProductType.Car
            ),
            AssistanceProductListItem(
                icon = ProductType.Moto.iconRes,
                title = ProductType.Moto.titleRes,
                testId = "moto",
                type = ProductType.Moto
            ),
            AssistanceProductListItem(
                icon = ProductType.Housing.iconRes,
                title = ProductType.Housing.titleRes,
                testId = "housing",
                type = ProductType.Housing
            )
        )
    )
}
