/*
 * Two-button footer. bindViewData stores the inclusion flag, shows or hides the secondary toggle
 * and sets its label. The click handlers report toggle and primary taps to a StateListener, and
 * the toggle's requested value is derived from the stored flag.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.DualButtonBinding
import app.offer.driver.OfferDrabeBexDetailsViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferDrabeBexDetailsFooterView (context: Context) : BindingLinearLayout<DualButtonBinding>(context) {
    interface StateListener {

        fun onEnableChanged(enable: Boolean, from: OfferDrabeBexDetailsFooterView)
        fun onClicked(from: OfferDrabeBexDetailsFooterView)

    }

    @LayoutRes
    override fun getLayoutResId(): Int =
        R.layout.view_offer_additional_driver_details_footer

    var listener: StateListener? = null

    /**
     * Null until bindViewData runs; after that it mirrors viewData.isIncluded.
     */
    private var enabled: Boolean? = null

    fun bindViewData(viewData: OfferDrabeBexDetailsViewData) {
        enabled = viewData.isIncluded
        // GONE rather than INVISIBLE, so the toggle takes no space when activation cannot be
        // edited.
        layout.secondaryButton.visibility = if(viewData.canEditActivation) { View.VISIBLE } else { View.GONE }
        val textID = if(enabled == true) {
            R.string.offer_vehicle_details_driver_disable
        } else { R.string.offer_vehicle_details_driver_enable }

        layout.secondaryButton.setText(textID)
    }

    override fun initViews() {
        layout.secondaryButton.setOnClickListener { view ->
            onToggleClicked(view)
        }

        layout.primaryButton.setOnClickListener { view -> onPrimaryClicked(view) }
    }

    /**
     * Worked cases: isIncluded false gives enable = true, and isIncluded true gives false. A click
     * before any bind, while enabled is still null, also asks for false.
     */
    private fun onToggleClicked(view: View) {
        // Requests enabling only when the driver is explicitly disabled
        listener?.onEnableChanged(enable = enabled == false, from = this)


    }

    private fun onPrimaryClicked(view: View) {
        listener?.onClicked(from = this)

    }
}
