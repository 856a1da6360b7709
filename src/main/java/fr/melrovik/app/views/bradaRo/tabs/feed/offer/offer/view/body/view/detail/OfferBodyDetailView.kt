/*
 * Wraps one button whose clicks are forwarded to an optional listener; with no listener set, a
 * click does nothing.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.detail

import android.content.Context
import android.util.AttributeSet
import app.databinding.AbstractPatronumButtonBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferBodyDetailView(context: Context, attrs: AttributeSet) : BindingLinearLayout<AbstractPatronumButtonBinding>(context, attrs) {

    interface OnDetailClickListener {
        fun onClick()
    }

    var listener: OnDetailClickListener? = null

    override fun initViews() {
        // The listener is read at click time, so it can be assigned or replaced after setup.
        layout.button.setOnClickListener { listener?.onClick() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_body_detail
    }
}
