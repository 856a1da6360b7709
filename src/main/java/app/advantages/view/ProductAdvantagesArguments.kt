package app.advantages.view

import app.advantages.viewmodel.DismissSource
import app.product.viewdata.ProductAdvantagesViewData
import app.transition.TransitionListener

/**
 * The config a product advantages screen shows, with the listener its taps go to: back starts
 * the transition back, the advantages button ends it forward, close cancels the flow.
 */
class ProductAdvantagesArguments(
    override val viewData: ProductAdvantagesViewData,
    private val navigation: TransitionListener?
) : DismissSource {

    override fun onLeftDismiss() {
        navigation?.onTransitionStarted(this)
    }

    override fun onCenterDismiss() {
        navigation?.onTransitionCancelled(this)
    }

    override fun onAdvantagesClick() {
        navigation?.onTransitionEnded(this)
    }
}
