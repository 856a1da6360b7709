/*
 * Builds the quote category items from six fixed product types, taking each item's title, icon and
 * category from its type.
 */
package quote.choice

import product.ProductType
import quotecategory.QuoteCategoryItem
import app.ui.content2.MessageContent

object QuoteCategoryProvider {
    /**
     * Builds a new list on each call, in the order the types are listed below.
     */
    fun getCategories(): List<QuoteCategoryItem> {
        return listOf(
            ProductType.Car,
            ProductType.Housing,
            ProductType.Moto,
            ProductType.Bike,
            ProductType.Pets,
            ProductType.Mobile
        ).map {
            QuoteCategoryItem(
                title = MessageContent.Text(it.labelRes),
                icon = it.iconRes,
                category = it
            )
        }
    }
}
