/*
 * Shows a free offer card by putting the offer's image resource and its title string into the
 * inflated layout's icon and label views; bindOfferCard must be called after the binding exists.
 */
package fr.melrovik.app.views.common.offerCard.views

import android.content.Context
import android.util.AttributeSet
import app.databinding.ImageTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.offer2.OfferCardData

class OfferCardFreeView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<ImageTextBinding>(context, attrs) {

    fun bindOfferCard(offerCard: OfferCardData) {
        layout.iconImage.setImageResource(offerCard.image)
        layout.labelText.setText(context.getString(offerCard.title))
    }

    /**
     * Inflates view_quote_exclusion_choice_component, so that layout has to provide the iconImage
     * and labelText views that bindOfferCard writes to.
     */
    override fun getLayoutResId() = R.layout.view_quote_exclusion_choice_component
    override fun initViews() = Unit
}
