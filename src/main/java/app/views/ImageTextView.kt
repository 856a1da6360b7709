/*
 * Linear layout built on a titled-icon binding that shows one product advantage. bind puts the
 * advantage's image resource into the icon and fills the two text views from its title and
 * description.
 */
package app.views

import android.content.Context
import app.R
import app.databinding.AbstractTitledIconBinding
import app.product.viewdata.ProductAdvantageViewData
import fr.melrovik.app.base.BindingLinearLayout

class ImageTextView(context: Context) : BindingLinearLayout<AbstractTitledIconBinding>(context) {

    override fun initViews() {
        reset()
    }

    override fun getLayoutResId(): Int = ImageTextLayoutIdHolder.layoutId

    private fun reset() {

    }

    fun bind(viewData: ProductAdvantageViewData) {
        layout.apply {
            icon.setImageResource(viewData.image)
            subtitleText.setText(viewData.title)
            titleText.setText(viewData.description)
        }
    }

    companion object {
        private val TAG = ImageTextView::class.java.simpleName
    }

    /**
     * The layout id sits in a private object that is initialized on first access.
     */
    private object ImageTextLayoutIdHolder {
        val layoutId = R.layout.view_product_advantage
    }
}
