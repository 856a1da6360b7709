/*
 * Shows one switch row for the mobile choice and reports toggles to an OfferMobileListener.
 * initViews attaches the checked-change handler. bindData shows or hides the content from the
 * default flag, then sets the switch state with the handler detached and reattaches it, so the
 * state bindData sets never reaches onToggled.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import app.databinding.SwitchRowBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import offer.viewdata.OfferBodyViewData

class OfferMobileView(context: Context, attrs: AttributeSet) : BindingLinearLayout<SwitchRowBinding>(context, attrs) {

    /**
     * Nullable; toggles made while it is unset are dropped.
     */
    var listener: OfferMobileListener? = null

    interface OfferMobileListener {
        fun onToggled(value: Boolean, from: OfferMobileView)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_mobile_view
    }

    override fun initViews() {
        setupCheckedListener()
    }

    private fun setupCheckedListener() {
        layout.switchControl.setOnCheckedChangeListener { buttonView, isChecked ->
            this.onCheckedChanged(this, buttonView, isChecked)
        }
    }

    private fun onCheckedChanged(view: OfferMobileView, buttonView: CompoundButton, isChecked: Boolean) {
        view.listener?.onToggled(isChecked, view)
    }

    fun bindData(bodyViewData: OfferBodyViewData, mobileIsSelected: Boolean, offerSelected: String) {
        // The content is visible only when isDefaultFlagSet returns true; otherwise it is GONE and
        // takes no space.
        layout.contentLayout.visibility = if (bodyViewData.isDefaultFlagSet()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        bodyViewData.mobile

        // Detaching before assigning isChecked stops the assignment from firing onToggled; without
        // it every rebind would report a toggle as if the user made it.
        layout.switchControl.setOnCheckedChangeListener(null)
        layout.switchControl.isChecked = mobileIsSelected
        setupCheckedListener()
    }
}
