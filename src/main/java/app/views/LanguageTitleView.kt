/*
 * Header view for a group of product advantages. It shows the product image and makes one of two
 * text views visible according to the device language.
 */
package app.views

import android.content.Context
import android.view.View
import app.R
import app.databinding.GuidelineGroupBinding
import app.product.viewdata.ProductAdvantagesViewData
import fr.melrovik.app.base.BindingLinearLayout
import java.util.Locale

class LanguageTitleView(context: Context) : BindingLinearLayout<GuidelineGroupBinding>(context) {

    override fun initViews() {
        reset()
    }

    override fun getLayoutResId(): Int = LanguageTitleLayoutIdHolder.layoutId

    private fun reset() {

    }

    fun bind(viewData: ProductAdvantagesViewData) {
        layout.apply {
            iconImage.setImageResource(viewData.productImage)

            // The default locale is read on every bind, so a language change shows up at the next
            // bind. Because only language codes are compared, every French region counts as
            // French.
            val isFrench = Locale.getDefault().language == Locale.FRENCH.language

            labelText.visibility = if (isFrench) View.VISIBLE else View.GONE
            valueText.visibility = if (!isFrench) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val TAG = LanguageTitleView::class.java.simpleName
    }

    private object LanguageTitleLayoutIdHolder {
        val layoutId = R.layout.view_product_advantages_header
    }
}
