/*
 * Renders a detail entry as a list of models built by TaldeLinMapper and maps its clicks to
 * Listener events. The primary button asks to edit. The footer's toggle and main button reach this
 * view through its StateListener implementation and become onEnableToggled and onDelete.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.drabeBex.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.ButtonListBinding
import app.offer.driver.OfferDrabeBexDetailsViewData
import taldelin.TaldeLinMapper
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferDrabeBexDetailsView(context: Context, attrs: AttributeSet) : BindingLinearLayout<ButtonListBinding>(context, attrs),
    OfferDrabeBexDetailsFooterView.StateListener {
    @LayoutRes
    override fun getLayoutResId(): Int =
        LayoutHolder.layoutResId

    companion object {
        private val TAG = OfferDrabeBexDetailsView::class.java.simpleName
    }

    private object LayoutHolder {

        @LayoutRes
        val layoutResId = R.layout.view_offer_additional_driver_details
    }

    interface Listener {

        fun onEdit(from: OfferDrabeBexDetailsView)
        fun onDelete(from: OfferDrabeBexDetailsView)
        fun onEnableToggled(enable: Boolean, from: OfferDrabeBexDetailsView)

    }

    var listener: OfferDrabeBexDetailsView.Listener? = null

    private fun setupClicks() {
        layout.primaryButton.setOnClickListener { view ->
            onEditButtonClicked(view)
        }
    }

    override fun initViews() { setupClicks() }


    fun bindViewData(viewData: OfferDrabeBexDetailsViewData) {
        // Passing this gives the mapper the StateListener implementation defined below.
        val items = TaldeLinMapper.buildItems(viewData, this)

        layout.itemList.setModels(items)
    }

    private fun onEditButtonClicked(view: View) {
        listener?.onEdit(this)
    }

    /**
     * Forwards the footer's computed value unchanged.
     */
    override fun onEnableChanged(enable: Boolean, from: OfferDrabeBexDetailsFooterView) {
        listener?.onEnableToggled(enable, this)
    }

    /**
     * A primary click in the footer is reported as a delete. With no listener set, every click
     * here is dropped.
     */
    override fun onClicked(from: OfferDrabeBexDetailsFooterView) {
        listener?.onDelete(this)
    }
}
