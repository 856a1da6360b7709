/*
 * Hosts a list screen for editing an offer's variabilities. bindState sets the markdown title and
 * hands the variability list to VariabilityComponentFactory, and the factory's output replaces the
 * adapter's data. The view passes itself to the factory, and switch and segment callbacks that
 * reach it are forwarded to the outer Listener with this view added as the source. initViews must
 * run before bindState, because the adapter is created there. Taps on the close and action buttons
 * are forwarded to the Listener in the same way.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListScreenBinding
import app.helpers.LayoutUtils
import app.insurance3.Coverage
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.OfferVariabilitySwitchView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.VariabilityListener
import offer.variability.OfferVariabilityEditViewState
import offer.variability.OfferVariabilityEditable
import teldanix.VariabilityComponentFactory

/**
 * Edition view listing an offer's variabilities.
 * It delegates variability rendering to component views (switch/segmented) and exposes interactions to its [Listener].
 */
class OfferVariabilityEditView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<ListScreenBinding>(context, attrs),
    OfferVariabilitySwitchView.Listener,
    VariabilityListener {

    companion object {
        private val TAG = OfferVariabilityEditView::class.java.simpleName
    }

    /**
     * Holds the layout resource id that getLayoutResId returns.
     */
    private object LayoutId {
        private val LAYOUT_ID = R.layout.view_offer_variability_edit
        fun getLayoutId() = LAYOUT_ID
    }

    // MARK: Dependencies

    interface Listener {
        /**
         * Each callback carries this view as from, so one listener can serve several edit views.
         */
        fun onSwitchChanged(variabilityType: Coverage, isOn: Boolean, from: OfferVariabilityEditView)
        fun onSegmentChanged(variabilityType: Coverage, index: Int, from: OfferVariabilityEditView)
        fun onAddClick(from: OfferVariabilityEditView)
        fun onEditClick(from: OfferVariabilityEditView)
    }

    // MARK: Properties

    private lateinit var adapter: ItemAdapter<ListItem<*>>

    /**
     * Nullable: with no listener set, every click and change is dropped.
     */
    var listener: Listener? = null
    /**
     * Last list given to bindVariabilities; each call replaces it entirely rather than merging.
     */
    private var variabilities: List<OfferVariabilityEditable> = ArrayList()

    // MARK: - Configurations

    private fun MarkdownBuilder.applyTitleStyle() {
        setFont(R.font.markdown_subtitle_2, MarkdownToken.Normal)
        setFont(R.font.markdown_subtitle_2, MarkdownToken.StrongEmphasis)
    }

    // MARK: - Bindings

    private fun bindClickListeners() = layout.run {
        // Close taps are reported as onEditClick and action taps as onAddClick, each with this
        // view as the source.
        closeButton.setOnClickListener(::onEditClick)
        actionButton.setOnClickListener(::onAddClick)
    }

    private fun onEditClick(v: View) {
        listener?.onEditClick(this)
    }

    private fun onAddClick(v: View) {
        listener?.onAddClick(this)
    }

    // Waits for the content layout to be measured before reserving its height below the list
    private fun updateBottomPadding() {
        // A zero height means the content is not measured yet, so the method registers itself
        // again and returns; the padding is applied on a later call once the height is nonzero.
        if (layout.contentLayout.height == 0) {
            LayoutUtils.whenLaidOut(layout.contentLayout, ::updateBottomPadding)
            return
        }

        // Only the bottom padding changes; for example, a 240 px content layout gives the list 240
        // px of bottom padding. It is only recomputed through this method, so later height changes
        // are not picked up automatically.
        layout.recyclerView.run {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                layout.contentLayout.height
            )
        }
    }

    private fun setupRecyclerView() {
        // Created with no items; bindVariabilities fills it later. Because the field is lateinit,
        // calling bindState before this runs throws.
        adapter = ItemAdapter(null)

        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        layout.recyclerView.isNestedScrollingEnabled = false

        bindClickListeners()
        updateBottomPadding()
    }

    private fun bindVariabilities(variabilities: List<OfferVariabilityEditable>) {
        this.variabilities = variabilities
        // This view is passed along with the list, and the factory's result replaces the whole
        // data set rather than updating rows in place.
        adapter.updateDataSet(
            VariabilityComponentFactory.createComponents(
                this.variabilities,
                this
            )
        )
    }

    // MARK: - Listeners

    override fun onSwitchChanged(variabilityType: Coverage, isOn: Boolean) {
        // Adds this view as the source before forwarding.
        listener?.onSwitchChanged(variabilityType, isOn, this)
    }

    override fun onSegmentChanged(
        variabilityType: Coverage,
        index: Int
    ) {
        listener?.onSegmentChanged(variabilityType, index, this)
    }

    // MARK: Public API

    fun bindState(state: OfferVariabilityEditViewState) {
        // The title arrives as a string resource id, which is resolved before the markdown styling
        // is applied.
        layout.titleText.markdown(context, context.getString(state.viewData.title)) {
            applyTitleStyle()
        }
        bindVariabilities(state.viewData.variabilities)
    }

    // MARK: - BindingConstraintLayout Implementation

    override fun initViews() {
        // Adapter setup, click binding and padding all happen in this one hook of the binding
        // base.
        setupRecyclerView()
    }

    override fun getLayoutResId(): Int = LayoutId.getLayoutId()
}
