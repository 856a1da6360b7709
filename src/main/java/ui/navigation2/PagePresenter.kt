/*
 * Builds the page's view data once from a title resource and forwards each user action to an
 * optional navigator, passing itself as the origin. With a null navigator, every action does
 * nothing.
 */
package ui.navigation2

import assistance.productlist.AssistanceProductListItem
import assistance.productlist.AssistanceProductListMapper

class PagePresenter(
    title: Int,
    navigation : PageNavigator?
) : PageContract {
    private val title : PageNavigator? = navigation
    /**
     * Here title is the Int constructor parameter, which shadows the property of the same name
     * inside initializers.
     */
    private val viewData = AssistanceProductListMapper.createViewData(title)

    override fun getTitle() = viewData
    override fun goBack() { this.title?.navigateBack(this)  }
    override fun selectItem(item: AssistanceProductListItem) { this.title?.openItem(item.type, this)  }
    override fun close() { this.title?.navigateClose(this) }
}
