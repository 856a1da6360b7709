package app.advantages.viewmodel

import app.product.viewdata.ProductAdvantagesViewData

/**
 * What the product advantages screen shows and where its taps go: back, close and the
 * advantages button.
 */
interface DismissSource : app.dismiss.DismissSource {
    val viewData: ProductAdvantagesViewData

    fun onLeftDismiss()

    fun onCenterDismiss()

    fun onAdvantagesClick()
}
