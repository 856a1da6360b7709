/*
 * Hosts the offer body's sections and relays their events to one parent listener. initViews makes
 * this view the listener of seven child views, so every child callback arrives in the overrides
 * below. Each override re-sends its event through OfferBodyListener with this view as the source.
 * Some events are renamed on the way, and the secondary and tertiary option notifications are not
 * sent on. bindViewData goes the other way: it takes one OfferViewData and binds every section
 * from it, adding offerSelected for the sections that take it.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body

import android.content.Context
import android.util.AttributeSet
import app.databinding.AbstractOfferBodyBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.OfferAdditionalsDriverView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.detail.OfferBodyDetailView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.mobile.OfferMobileView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.options.OfferOptionsView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.rgpd.OfferRgpdView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.OfferVariabilitiesView
import insurance.option.OfferOption
import offer.estimate.OfferViewData

class OfferBodyView(context: Context, attrs: AttributeSet) : BindingLinearLayout<AbstractOfferBodyBinding>(context, attrs), OfferMobileView.OfferMobileListener, OfferVariabilitiesView.OfferVariabilitiesListener,
    OfferBodyDetailView.OnDetailClickListener, OfferOptionsView.OfferOptionsListener, OfferAdditionalsDriverView.OfferAdditionalsDriverListener, OfferRgpdView.OfferRgpdListener {

    /**
     * This is the only outward listener. While it is null, every relayed event below is silently
     * dropped.
     */
    var listener: OfferBodyListener? = null
    override fun getLayoutResId(): Int = R.layout.view_offer_body

    override fun initViews() {
        setupListeners()
    }

    /**
     * Each assignment routes one child's events into the overrides below. Both detail views end in
     * the same onClick, so the parent cannot tell which detail button was used.
     */
    private fun setupListeners() {
        layout.mobile.listener = this
        layout.variabilities.listener = this
        layout.offerDetailViewTop.listener = this
        layout.offerDetailView.listener = this
        layout.options.listener = this
        layout.additionalsDriver.listener = this
        layout.rgpd.listener = this
    }


    /**
     * The boolean is passed through unchanged. Only the source changes from the mobile child to
     * this view.
     */
    override fun onToggled(value: Boolean, from: OfferMobileView) {
        listener?.onMobileToggled(value,this)
    }

    override fun onRgpdInfoRequested(from: OfferRgpdView) {
        listener?.onRgpdInfoRequested(this)
    }

    override fun onDriverToggled(id: Int, enable: Boolean, from: OfferAdditionalsDriverView) {
        listener?.onDriverToggled(id,enable,this)
    }

    /**
     * The primary options notification becomes onOptionsRequested and carries no data.
     */
    override fun notifyPrimary(from: OfferOptionsView) {
        listener?.onOptionsRequested(this)
    }

    /**
     * The variabilities callbacks are renamed as they pass: first card click becomes selected,
     * second card click becomes changed, first card edit becomes detail requested, and second card
     * edit becomes removed.
     */
    override fun onFirstCardClicked(from: OfferVariabilitiesView) {
        listener?.onVariabilitiesSelected(this)
    }

    /**
     * This is empty, so secondary option notifications stop here and never reach
     * OfferBodyListener.
     */
    override fun notifySecondary(from: OfferOptionsView) {
    }

    override fun onAddDriverClicked(from: OfferAdditionalsDriverView) {
        listener?.onAddDriverRequested(this)
    }

    /**
     * Either detail view, top or bottom, lands here, since both were given this view as listener.
     */
    override fun onClick() {
        listener?.onDetailClicked(this)
    }

    override fun onSecondCardClicked(from: OfferVariabilitiesView) {
        listener?.onVariabilitiesChanged(this)
    }

    /**
     * This is empty like notifySecondary, so tertiary notifications go no further.
     */
    override fun notifyTertiary(from: OfferOptionsView) {
    }

    override fun notifyOptionToggled(isOn: Boolean, option: OfferOption, from: OfferOptionsView) {
        listener?.onOptionToggled(isOn,option,this)
    }

    override fun onFirstCardEdit(from: OfferVariabilitiesView) {
        listener?.onVariabilitiesDetailRequested(this)
    }

    /**
     * The value stays typed as Any and is forwarded as is. The parent must know which type belongs
     * to each option.
     */
    override fun notifyOptionValue(value: Any, option: OfferOption, from: OfferOptionsView) {
        listener?.onOptionValueSelected(value,option,this)
    }

    override fun onDriverSelected(id: Int, from: OfferAdditionalsDriverView) {
        listener?.onDriverSelected(id,this)
    }
    override fun onSecondCardEdit(from: OfferVariabilitiesView) {
        listener?.onVariabilitiesRemoved(this)
    }

    /**
     * This is the contract for whoever owns this view. Every method gets this OfferBodyView as
     * from, never the child that raised the event.
     */
    interface OfferBodyListener {
        fun onOptionValueSelected(value: Any, option: OfferOption, from: OfferBodyView)
        fun onDriverToggled(id: Int, enable: Boolean, from: OfferBodyView)
        fun onOptionToggled(isOn: Boolean, option: OfferOption, from: OfferBodyView)
        fun onDetailClicked(from: OfferBodyView)
        fun onRgpdInfoRequested(from: OfferBodyView)
        fun onAddDriverRequested(from: OfferBodyView)
        fun onVariabilitiesDetailRequested(from: OfferBodyView)
        fun onVariabilitiesSelected(from: OfferBodyView)
        fun onVariabilitiesChanged(from: OfferBodyView)
        fun onMobileToggled(value : Boolean, from: OfferBodyView)
        fun onOptionsRequested(from: OfferBodyView)
        fun onDriverSelected(id: Int, from: OfferBodyView)
        fun onVariabilitiesRemoved(from: OfferBodyView)
    }
    /**
     * Exactly one of the two detail views is shown. For example, showOfferDetailButtonOnTop = true
     * hides offerDetailView and shows offerDetailViewTop, and false does the reverse. The other
     * sections are then bound from bodyViewData, and the additional drivers get only
     * drabeBexSection.
     */
    fun bindViewData(viewData: OfferViewData, mobileIsSelected : Boolean, offerSelected : String) {
        if (viewData.bodyViewData.showOfferDetailButtonOnTop) {
            layout.offerDetailView.visibility = GONE
            layout.offerDetailViewTop.visibility = VISIBLE
        } else {
            layout.offerDetailView.visibility = VISIBLE
            layout.offerDetailViewTop.visibility = GONE
        }
        layout.mobile.bindData(viewData.bodyViewData, mobileIsSelected, offerSelected)
        layout.guaranties.bindOfferData(viewData.bodyViewData,offerSelected)
        layout.variabilities.bind(viewData.bodyViewData,offerSelected)
        layout.advantages.bindOffer(viewData.bodyViewData,offerSelected)
        layout.options.bindOptions(viewData.bodyViewData,offerSelected)
        layout.additionalsDriver.bindSection(viewData.bodyViewData.drabeBexSection)
        layout.documents.bindDocuments(viewData.bodyViewData.documents,offerSelected)
        // The rgpd section gets true for every product type other than Car, so a Car offer passes
        // false.
        layout.rgpd.bindRgpd(viewData.productType != OfferViewData.ProductType.Car)
    }

}
