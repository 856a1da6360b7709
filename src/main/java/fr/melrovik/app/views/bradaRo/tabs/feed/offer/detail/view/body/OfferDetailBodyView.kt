/*
 * Shows an offer's guaranties as a scrolling list and reports taps and tutorial targets to a
 * BodyListener. Callers feed data through updateOffers. When the guaranty categories change, it
 * rebuilds the list; otherwise it only moves the selected-offer index on the existing items.
 * lastSelectedOffer and guaranties keep the previous call's values for that comparison.
 * launchTutorialIfNeeded waits until layout gives a fully visible range and a size, then hands the
 * first fully visible guaranty item and its row view to the listener. Item clicks come back
 * through GuarantyItemListener and are forwarded with this view as the source.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.body

import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OfferDetailBodyBinding
import app.guarantee.GuarantyCategoryModel
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyTutorialInformation
import app.helpers.LayoutUtils
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import offerdetail.guaranty.OfferDetailBodyGuarantyItem as GuarantyItem
import offerdetail.guaranty.GuarantyItemFactory

class OfferDetailBodyView (context: Context, attrs: AttributeSet)
        : BindingLinearLayout<OfferDetailBodyBinding>(context, attrs), GuarantyItem.GuarantyItemListener {

    interface BodyListener {
        fun onGuarantyTapped(guaranty: GuarantyModel, from: OfferDetailBodyView)
        fun onTutorialReady(tutorialInformation: GuarantyTutorialInformation, from: OfferDetailBodyView)
    }

    /**
     * Null until setUpRecycler runs; every use goes through ?. so earlier calls do nothing.
     */
    private var adapter: ItemAdapter<ListItem<*>>? = null
    /**
     * Null means updateOffers has not run yet, which selects the first-build branch.
     */
    private var lastSelectedOffer: String? = null
    /**
     * Categories of the last updateOffers call; they are compared with equals to decide on a
     * rebuild.
     */
    private var guaranties: List<GuarantyCategoryModel> = listOf()

    var listener: BodyListener? = null

    override fun getLayoutResId(): Int =
        R.layout.view_offer_detail_body

    /**
     * Scans firstIndex..lastIndex and stops at the first GuarantyItem. index only advances on a
     * miss, so it still points at the found item. Returns null for a negative bound, another
     * adapter type, no guaranty item in range, or no attached view. Example: range 0..3 with a
     * header at 0 gives the item and view at 1.
     */
    private fun findTutorialInformation(layoutManager: LinearLayoutManager, firstIndex: Int, lastIndex: Int): GuarantyTutorialInformation? {
        if ((firstIndex < 0) or (lastIndex < 0)) return null

        val currentAdapter = layout.recyclerView.adapter
        if (currentAdapter !is ItemAdapter<*>) return null

        var index = firstIndex
        var guarantyItem = null as GuarantyItem?
        while ((guarantyItem == null) and (index <= lastIndex)) {
            // getOrNull turns a position past the end of currentItems into a miss instead of an
            // exception.
            guarantyItem = currentAdapter.currentItems.getOrNull(index) as? GuarantyItem
            if (guarantyItem == null) index++
        }
        guarantyItem ?: return null

        val view = layoutManager.findViewByPosition(index) ?: return null
        return GuarantyTutorialInformation(guarantyItem.getGuaranty(), view)
    }

    override fun onGuarantyClicked(guaranty: GuarantyModel) {
        listener?.onGuarantyTapped(guaranty, this)
    }

    private fun setUpRecycler() {
        // Starts empty; content arrives only through updateOffers.
        adapter = ItemAdapter(ArrayList())

        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter

        adapter?.let {
            it.setAnimateChangesWithDiffUtil(true)
            it.setAnimationOnForwardScrolling(true)
        }
    }

    override fun initViews() {
        setUpRecycler()
    }

    /**
     * Pushes the index into each GuarantyItem already in the adapter without rebuilding; other
     * item types are skipped.
     */
    private fun markSelectedOffer(selectedOfferIndex: Int) {
        adapter?.let { itemAdapter ->
            itemAdapter.currentItems?.forEach { item ->
                if (item is GuarantyItem) item.setSelectedOfferIndex(selectedOfferIndex)
            }
        }
    }

    /**
     * A negative position or a zero width or height means the list is not laid out yet. In that
     * case it reschedules itself through LayoutUtils.whenLaidOut and returns, so it can repeat
     * until a range appears.
     */
    fun launchTutorialIfNeeded() {
        val layoutManager = layout.recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastIndex = layoutManager.findLastCompletelyVisibleItemPosition()

        if ((firstIndex < 0) or (lastIndex < 0)) {
            LayoutUtils.whenLaidOut(layout.recyclerView) {
                launchTutorialIfNeeded()
            }
            return
        }

        if ((layout.recyclerView.width == 0) or (layout.recyclerView.height == 0)) {
            LayoutUtils.whenLaidOut(layout.recyclerView) {
                launchTutorialIfNeeded()
            }
            return
        }

        findTutorialInformation(layoutManager, firstIndex, lastIndex)?.let { tutorialInformation ->
            listener?.onTutorialReady(tutorialInformation, this)
        }
    }

    /**
     * Each index falls back to 0 when the offer is absent. Example with offers [A, B, C]: a first
     * call with B builds at index 1. A later call with the same guaranties and C only marks index
     * 2. New guaranties rebuild at the previous offer's index, then mark selectedOffer's index.
     */
    fun updateOffers(guaranties: List<GuarantyCategoryModel>,
                     offers: List<String>,
                     selectedOffer: String) {
        var itemPosition: Int

        // Deal with initialization or change in the array or guaranties
        val lastOffer = lastSelectedOffer
        if (lastOffer == null) {
            itemPosition = offers.indexOfFirst { it == selectedOffer }
            if (itemPosition < 0) itemPosition = 0

            adapter?.updateDataSet(GuarantyItemFactory.buildGuarantyItems(context, guaranties, offers, itemPosition, this), false)
        }
        else {
            // Only a category list that differs by equals triggers a rebuild.
            if (guaranties != this.guaranties) {
                itemPosition = offers.indexOfFirst { it == lastOffer }
                if (itemPosition < 0) itemPosition = 0

                adapter?.updateDataSet(GuarantyItemFactory.buildGuarantyItems(context, guaranties, offers, itemPosition, this), false)
            }

            // Handle change of offer
            itemPosition = offers.indexOfFirst { it == selectedOffer }
            if (itemPosition < 0) itemPosition = 0
            markSelectedOffer(itemPosition)
        }

        // Stored after either branch, so the next call compares against this call's values.
        this.lastSelectedOffer = selectedOffer
        this.guaranties = guaranties
    }
}
