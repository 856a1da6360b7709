/*
 * Shows one offer advantage as an image and a markdown-rendered title in a bound layout. Callers
 * create the view and then pass the data to showAdvantage.
 */
package ui.offer

import android.content.Context
import app.databinding.TextImageBinding
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import offers.OfferAdvantage

/**
 * A view that displays an advantage.
 */
class OfferAdvantageView(context: Context) : BindingLinearLayout<TextImageBinding>(context) {
    override fun getLayoutResId(): Int = R.layout.view_q_mobile_eligibility_bubble_view

    override fun initViews() {

    }

    fun showAdvantage(offerAdvantage: OfferAdvantage) {
        bindAdvantage(offerAdvantage)
    }

    private fun bindAdvantage(offerAdvantage: OfferAdvantage) {
        layout.image.setImageResource(offerAdvantage.image)
        // content is a string resource id, resolved here before markdown rendering.
        layout.title.markdown(context, context.getString(offerAdvantage.content))
    }

}
