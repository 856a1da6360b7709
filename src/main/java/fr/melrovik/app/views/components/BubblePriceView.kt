/*
 * Shows a price bubble with a title, a description and an amount split into two text views.
 * splitIntegerAndCents returns a pair, and its two parts are formatted with separate string
 * resources.
 */
package fr.melrovik.app.views.components

import android.content.Context
import android.util.AttributeSet
import app.databinding.FourTextViewsBinding
import app.text2.splitIntegerAndCents
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class BubblePriceView(context: Context, attrs: AttributeSet) : BindingLinearLayout<FourTextViewsBinding>(context, attrs) {

    /**
     * The pair's first part goes through amount_format into fourthText, and its second part goes
     * through cents_format into firstText.
     */
    private fun set(price: Double) {
        price.splitIntegerAndCents().apply {
            layout.fourthText.setText(context.getString(R.string.amount_format, first))
            layout.firstText.setText(context.getString(R.string.cents_format, second))
        }
    }

    /**
     * A null title or description is assigned directly to the text views. The price is always
     * rendered.
     */
    fun bindContent(title: String?, price: Double, description: String?) {
        layout.thirdText.text = title
        layout.secondText.text = description
        set(price)
    }

    override fun getLayoutResId() = R.layout.view_bubble_price
    override fun initViews() = Unit
}
