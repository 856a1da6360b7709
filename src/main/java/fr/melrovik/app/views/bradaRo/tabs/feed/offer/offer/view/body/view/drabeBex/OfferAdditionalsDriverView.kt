/*
 * Shows the additional-driver section: a list of driver rows in a FlexibleAdapter, plus an
 * add-driver child view. bindSection rebuilds the rows through DrabeBexItemFactory and passes
 * itself to the factory as the row listener. Row toggles and clicks therefore return to this view,
 * along with add clicks. They are all forwarded to OfferAdditionalsDriverListener with this view
 * as the source. initViews must run before bindSection, because the adapter is set only there.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import android.content.Context
import android.util.AttributeSet
import app.databinding.DrabeBexBinding
import app.offers.drabebex.DrabeBexItemFactory
import offer.driver.OfferDrabeBexSection
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferAddDrabeBexView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views.OfferDrabeBexView
import eu.davidea.flexibleadapter.items.IFlexible as ListItem

class OfferAdditionalsDriverView(context: Context, attrs: AttributeSet) : BindingLinearLayout<DrabeBexBinding>(context, attrs), OfferAddDrabeBexView.OfferAddDrabeBexListener,
    OfferDrabeBexView.OfferDrabeBexListener {

    var listener: OfferAdditionalsDriverListener? = null
    /**
     * This is assigned only in initViews. Calling bindSection earlier fails on the uninitialised
     * lateinit property.
     */
    private lateinit var adapter: ItemAdapter<ListItem<*>>

    override fun getLayoutResId(): Int = R.layout.view_offer_additionals_driver_view

    override fun initViews() {
        // The adapter is created with a null item list. Rows arrive only through updateDataSet in
        // bindSection.
        adapter = ItemAdapter(null)
        layout.driversList.adapter = adapter
        layout.drabeBexView.listener = this
    }

    fun bindSection(drabeBexSection: OfferDrabeBexSection) {
        // When displayDrabeBex is false, containerLayout is hidden, but the driver list is still
        // rebuilt on the next line.
        layout.containerLayout.visibility = if (drabeBexSection.displayDrabeBex) VISIBLE else GONE
        adapter.updateDataSet(DrabeBexItemFactory.createItems(drabeBexSection.additionalDriversList, this))
    }

    interface OfferAdditionalsDriverListener {
        fun onDriverToggled(id: Int, enable: Boolean, from: OfferAdditionalsDriverView)
        fun onAddDriverClicked(from: OfferAdditionalsDriverView)
        fun onDriverSelected(id: Int, from: OfferAdditionalsDriverView)
    }

    override fun onAddClicked(from: OfferAddDrabeBexView) {
        listener?.onAddDriverClicked(this)
    }

    override fun onDrabeBexToggled(id: Int, enable: Boolean, from: OfferDrabeBexView) {
        listener?.onDriverToggled(id,enable,this)
    }

    /**
     * A tap on a row body reports the row's id as a selection. The switch on the row goes through
     * onDrabeBexToggled instead.
     */
    override fun onDrabeBexClicked(id: Int, from: OfferDrabeBexView) {
        listener?.onDriverSelected(id,this)
    }

}
