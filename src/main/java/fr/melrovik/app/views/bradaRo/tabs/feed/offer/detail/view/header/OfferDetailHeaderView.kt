/*
 * Header for the offer detail screen that relays events from its navigation and selector child
 * views to one HeaderListener. initViews registers this view as the listener of both children.
 * Back requests then come out as onNavigationRequested and offer selections as onOfferChanged,
 * each with this header as the source. Data flows the other way through bindHeader, which passes
 * it straight to the selector.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header

import android.content.Context
import android.util.AttributeSet
import app.databinding.OfferDetailHeaderBindingBase
import app.offer.detail.OfferDetailHeaderViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.navigation.OfferDetailHeaderNavigationView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.selector.OfferDetailHeaderSelectorView

class OfferDetailHeaderView(context: Context, attrs: AttributeSet)
        : BindingLinearLayout<OfferDetailHeaderBindingBase>(context, attrs),
          OfferDetailHeaderNavigationView.NavigationListener,
          OfferDetailHeaderSelectorView.OfferSelectListener
{
    interface HeaderListener {
        fun onNavigationRequested(from: OfferDetailHeaderView)
        fun onOfferChanged(selectOffer: String, from: OfferDetailHeaderView)
    }

    var listener: HeaderListener? = null

    override fun getLayoutResId(): Int =
        R.layout.view_offer_detail_header

    override fun onBackRequested(from: OfferDetailHeaderNavigationView) {
        listener?.onNavigationRequested(this)
    }

    override fun onOfferSelected(selectOffer: String) {
        listener?.onOfferChanged(selectOffer, this)
    }

    // Only the selector receives the data; the navigation view is not rebound.
    internal fun bindHeader(headerViewData: OfferDetailHeaderViewData,
                   selectedOffer: String,
                   animate: Boolean) {
        layout.selectorView.bind(headerViewData, selectedOffer, animate)
    }

    override fun initViews() {
        layout.navigationView.listener = this
        layout.selectorView.listener = this
    }
}
