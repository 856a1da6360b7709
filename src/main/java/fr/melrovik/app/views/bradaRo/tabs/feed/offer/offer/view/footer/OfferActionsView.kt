/*
 * Forwards taps on the two buttons of its layout to one listener, passing itself as the source,
 * and disables the second button while the offer status is Loading. With no listener set, taps do
 * nothing.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.footer

import android.content.Context
import android.util.AttributeSet
import app.databinding.ImageButtonPatronumButtonBinding
import app.ui.offerstate.OfferViewState
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferActionsView(context: Context, attrs: AttributeSet) :
        BindingLinearLayout<ImageButtonPatronumButtonBinding>(context, attrs) {

    interface OfferActionsListener {
        fun onFirstButtonClick(from: OfferActionsView)
        fun onSecondButtonClick(from: OfferActionsView)
    }


    var listener: OfferActionsListener? = null



    override fun getLayoutResId(): Int = R.layout.view_offer_actions


    override fun initViews() {
        bindClicks()
    }


    private fun bindClicks() {
        layout.imageButton.setOnClickListener {
            listener?.onFirstButtonClick(this)
        }
        layout.patronumButton.setOnClickListener {
            listener?.onSecondButtonClick(this)
        }
    }

    fun updateState(state: OfferViewState.ViewStatus) {
        // Every status other than Loading, Setup included, turns the button back on, so any later
        // non-Loading status undoes a Loading one.
        layout.patronumButton.isEnabled = when (state) {
            OfferViewState.ViewStatus.Loading -> false
            else -> true
        }
    }

}
