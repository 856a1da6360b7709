/*
 * Wraps a single close button and reports each click to an optional NavigationListener as a back
 * request carrying this view. The click handler is attached in initViews; with no listener set, a
 * click does nothing.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.ImageButtonBindingBase
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferDetailHeaderNavigationView(context: Context, attrs: AttributeSet)
        : BindingLinearLayout<ImageButtonBindingBase>(context, attrs) {

    override fun getLayoutResId(): Int =
        R.layout.view_offer_detail_header_navigation

    interface NavigationListener {
        fun onBackRequested(from: OfferDetailHeaderNavigationView)
    }
    var listener: NavigationListener? = null

    override fun initViews() {
        layout.closeButton.setOnClickListener { onNavigationButtonClick(it) }
    }

    private fun onNavigationButtonClick(view: View) {
        dispatchNavigation()
    }

    private fun dispatchNavigation() {
        listener?.onBackRequested(this)
    }
}
