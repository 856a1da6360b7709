/*
 * Builds one card with a title row, a list of variability lines and a two-button bar whose taps
 * are passed upward. initViews creates the adapter, attaches it to a vertical RecyclerView, styles
 * the background and subscribes to the button bar. bind must run only after that, because
 * updateItems uses the lateinit adapter. bind sets the title and then turns the sorted
 * variabilities into title/value rows.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import kotlin.comparisons.compareValues
import app.databinding.OfferVariabilityCardBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views.OfferVariabilityCardEditView
import app.insurance3.Variability
import app.offer.variability2.OfferVariabilityCardLineItem
import lineitems.OfferVariabilityCardLineItems
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import shape.ShapeBuilder

class OfferVariabilityCardView(context: Context, attrs: AttributeSet): BindingLinearLayout<OfferVariabilityCardBaseBinding>(context, attrs), OfferVariabilityCardEditView.OfferVariabilityCardEditListener {

    // Orders variabilities by the order of their type
    class VariabilityComparator: Comparator<Variability> {
        /**
         * Equal orders return 0, and sortedWith keeps such items in input order. For example,
         * types with orders 2, 1, 2 give the order-1 item first, then the two order-2 items as
         * they came.
         */
        override fun compare(o1: Variability, o2: Variability): Int =
            compareValues(o1.type.order, o2.type.order)
    }

    //region Private

    private lateinit var adapter: ItemAdapter<ListItem<*>>
    /**
     * Fills the container with the secondary background colour and rounds its corners with radius
     * 20 in ShapeBuilder's unit.
     */
    private fun setupBackground() {
        layout.container.background = ShapeBuilder()
            .rectangle().solidColor(ContextCompat.getColor(context, R.color.background_secondary))
            .cornerRadius(20)
            .build()
    }
    /**
     * Keeps the list as given, before sorting.
     */
    private var variabilities: List<Variability> = mutableListOf()
    private fun updateItems(variabilities: List<Variability>) {
        this.variabilities = variabilities
        // sortedWith returns a new list, so the caller's list keeps its order. Each row pairs the
        // resolved title string with valueText of the selected value, and updateDataSet replaces
        // all previous rows.
        adapter.updateDataSet(OfferVariabilityCardLineItems.fromData(variabilities.sortedWith(VariabilityComparator()).map { variability ->
            OfferVariabilityCardLineItem.Data(
                context.getString(variability.title),
                variability.valueText(
                    context,
                    variability.selectedValue
                )
            )
        }))
    }

    //endregion

    //region Public

    var listener: OfferVariabilityCardListener? = null

    /**
     * A null imageRes leaves the title without an icon.
     */
    fun bind(titleRes: Int, imageRes: Int?, variabilities: List<Variability>) {
        layout.titleView.bind(titleRes, imageRes)
        updateItems(variabilities)
    }

    //endregion

    //region BindingLinearLayout

    override fun getLayoutResId(): Int = R.layout.view_offer_variability_card

    override fun initViews() {
        // The adapter starts with no items, and rows arrive only through updateItems.
        adapter = ItemAdapter(null)
        layout.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        setupBackground()
        layout.editView.listener = this
    }

    //endregion

    //region Interface

    interface OfferVariabilityCardListener {
        fun onEditClicked(from: OfferVariabilityCardView)
        fun onCardClicked(from: OfferVariabilityCardView)
    }

    //endregion

    //region OfferVariabilityCardEditListener

    override fun onPrimaryButtonClicked(from: OfferVariabilityCardEditView) {
        // The primary button maps to edit and the secondary button to a card click.
        listener?.onEditClicked(this)
    }

    override fun onSecondaryButtonClicked(from: OfferVariabilityCardEditView) {
        listener?.onCardClicked(this)
    }

    //endregion
}
