package quotecategory

import app.ui.content2.DisplayItem
import app.ui.content2.MessageContent
import product.ProductType

/**
 * A quote category in the choices list: its title, its icon and the product type it stands for.
 */
data class QuoteCategoryItem(
    val title: MessageContent,
    val icon: Int,
    val category: ProductType
) : DisplayItem() {
    override val labelRes: Int? = null
    override val label: String? = null
    override val iconRes: Int? = icon
    override val description: String? = null
    override val content: MessageContent = title

    val productType: ProductType
        get() = category
}
