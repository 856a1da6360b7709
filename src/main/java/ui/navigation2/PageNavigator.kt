/*
 * Receives navigation requests from a page, and each request names that page as its origin.
 */
package ui.navigation2

import product.ProductType

interface PageNavigator {

    fun openItem(type: ProductType, from: PageContract)

    fun navigateBack(from: PageContract)

    fun navigateClose(from: PageContract)
}
