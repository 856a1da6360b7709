/*
 * Provides a two-button bar that reports each tap to its listener and passes itself along. The
 * click handlers are attached in initViews, and taps are dropped while listener is null.
 * OfferVariabilityCardView turns the primary tap into an edit and the secondary tap into a card
 * click.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views

import android.content.Context
import android.util.AttributeSet
import app.databinding.DualButtonBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class OfferVariabilityCardEditView(context: Context, attrs: AttributeSet): BindingConstraintLayout<DualButtonBinding>(context, attrs) {

    //region Private

    private fun setupListeners() {
        // The lambda reads listener at click time, so a listener set after initViews still
        // receives taps.
        layout.primaryButton.setOnClickListener { listener?.onPrimaryButtonClicked(this) }
        layout.secondaryButton.setOnClickListener { listener?.onSecondaryButtonClicked(this) }
        layout.secondaryButton.setOnClickListener { listener?.onSecondaryButtonClicked(this) }
    }

    //endregion

    //region Public

    var listener: OfferVariabilityCardEditListener? = null

    //endregion

    //region BindingConstraintLayout

    override fun getLayoutResId(): Int = R.layout.view_offer_variability_card_edit

    override fun initViews() {
        setupListeners()
    }

    //endregion

    //region Interface

    interface OfferVariabilityCardEditListener {
        /**
         * from lets one listener tell several bars apart.
         */
        fun onPrimaryButtonClicked(from: OfferVariabilityCardEditView)
        fun onSecondaryButtonClicked(from: OfferVariabilityCardEditView)
    }

    //endregion
}
