/*
 * Shows offer cards in a ViewPager2 with neighbouring cards visible at the sides, reports page
 * changes to a listener, and lets an outer gesture move the pager through fake drags. setViewData
 * replaces the data, creates or updates the adapter and scrolls to the requested offer. It
 * recomputes padding and the page transformer only when the card count changes. selectedOfferId
 * holds back the callback when the pager lands on the offer the caller already marked selected.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding
import app.helpers.LayoutUtils
import app.offers.adapter.OfferCardAdapter
import app.ui.offerstate.OfferViewState
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import transformer.CardPageTransformer
import offer.card.OfferCard
import offer.card.OfferHeaderViewData
import kotlin.math.abs

class OfferCardsView(context: Context, attrs: AttributeSet) :
        BindingConstraintLayout<PagerBinding>(context, attrs) {

    interface OfferCardsListener {
        fun onOfferSelected(selectOffer: OfferCard, from: OfferCardsView)

    }

    var listener: OfferCardsListener? = null

    override fun getLayoutResId(): Int = R.layout.view_offer_cards

    private var adapter: OfferCardAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    // Total fake-drag distance applied since the drag started
    private var scrollOffset: Float = 0f
    private var viewData: OfferHeaderViewData = OfferHeaderViewData()
    /**
     * Id the caller last marked selected; onPageSelected compares against it, so scrolling to that
     * offer does not echo back to the listener.
     */
    private var selectedOfferId = ""
    private var state = OfferViewState.ViewStatus.Setup

    fun scrollBy(offset: Float) {
        scrollByOffset(offset)
    }


    /**
     * Called when a drag starts; zeroing the total makes the limit in scrollByOffset count from
     * this point.
     */
    fun fixScrollPosition() {
        this.scrollOffset = 0f
        try {
            layout.pager.beginFakeDrag()
        } catch (e: Exception) {
            // end the fake drag still running, then start again
            layout.pager.endFakeDrag()
            layout.pager.beginFakeDrag()
        }
    }

    fun resetScrollOffset() {
        this.scrollOffset = 0f
        layout.pager.endFakeDrag()
    }


    /**
     * Fraction of the pager width one card takes: 0.85 for zero or one card, 0.72 for several,
     * which leaves room at the sides.
     */
    private val ratio:Float get() {
        val dataCount = viewData.cards.size
        if (dataCount == 0 || dataCount == 1) {
            return 0.85f
        } else {
            return 0.72f
        }
    }

    /**
     * Pages kept alive off screen: 1 for zero or one card, 3 otherwise.
     */
    private val limitPageOffset: Int get() {
        val dataCount = viewData.cards.size
        if (dataCount == 0 || dataCount == 1) {
            return 1
        } else {
            return 3
        }
    }



    fun setViewData(viewData: OfferHeaderViewData,
                    pageViewIndicator: WormDotsIndicator,
                    mobileIsSelected: Boolean,
                    offerSelected: String) {
        // Reads the id on the current page before the data is replaced, so scrollToOffer runs only
        // when the requested offer differs from what was showing.
        val lastOfferSelected = this.viewData.cards.getOrNull(layout.pager.currentItem)?.id ?: ""
        val lastCount = this.viewData.cards.size
        this.viewData = viewData
        selectedOfferId = offerSelected

        // A new card count changes ratio, so padding and transformer are applied first through
        // applyLayout, which can wait until the pager has a width. With the same count the adapter
        // is rebound at once.
        if (lastCount != viewData.cards.size) {
            applyLayout {
                bindAdapter(viewData, mobileIsSelected, pageViewIndicator)
                if (lastOfferSelected != offerSelected) {
                    scrollToOffer(offerSelected)
                }
            }
        } else {
            bindAdapter(viewData, mobileIsSelected, pageViewIndicator)
            if (lastOfferSelected != offerSelected) {
                scrollToOffer(offerSelected)
            }
        }


    }

    fun setCardState(state: OfferViewState.ViewStatus) {
        this.state = state
        adapter?.setState(state)
        // Posted, so requestTransform runs after this call returns and applies the page
        // transformer again to the pages on screen.
        layout.pager.post {
            layout.pager.requestTransform()
        }
    }


    override fun initViews() {
        registerPageCallback()
        setupNavigationButtons()
    }


    private fun registerPageCallback() {
        if (pageChangeCallback == null) {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(@ViewPager2.ScrollState state: Int) {

                }

                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Uses currentItem rather than position; with no card at that index, nothing
                    // is sent.
                    viewData.cards.getOrNull(layout.pager.currentItem)?.let {
                        if (selectedOfferId != it.id) {
                            listener?.onOfferSelected(it, this@OfferCardsView)
                        }
                    }
                }
            }.also {
                layout.pager.registerOnPageChangeCallback(it)
            }
        }
    }

    private fun setupNavigationButtons() {
        // Header tap moves one card back and footer tap one card forward, each only while the
        // index stays within the adapter's range.
        layout.headerView.setOnClickListener {
            synchronized(this) {
                val index = layout.pager.currentItem - 1
                if (index >= 0) {
                    selectCard(index, true)
                }
            }
        }


        layout.footerView.setOnClickListener {
            synchronized(this) {
                val index = layout.pager.currentItem + 1
                if (index < (adapter?.itemCount ?: 0)) {
                    selectCard(index, true)
                }

            }
        }

    }


    private fun applyLayout(completion: () -> Unit) {
        val cardWidth = layout.pager.width
        if (cardWidth == 0) {
            // wait until the pager has been measured
            LayoutUtils.whenLaidOut(layout.pager) {
                applyLayout(completion)
            }
        } else {
            // Side padding is half the width a card leaves unused: with width 1000 and ratio 0.72,
            // offset = 0.28/2*1000 = 140 px, leaving 720 px per page.
            val offset = ((1 - ratio) / 2 * cardWidth).toInt()
            layout.pager.setPadding(offset, 0, offset, 0)
            layout.pager.offscreenPageLimit = limitPageOffset
            // Padding as a fraction of the page width: 140/(1000−280) ≈ 0.194.
            val transformerOffset = offset.toFloat() / (cardWidth - (offset * 2))
            layout.pager.setPageTransformer(CardPageTransformer(0.9f, transformerOffset))

            // Header and footer tap areas are given the same width as the padding strips.
            val headerParams = layout.headerView.layoutParams
            headerParams.width = offset
            layout.headerView.layoutParams = headerParams
            val footerParams = layout.footerView.layoutParams
            footerParams.width = offset
            layout.footerView.layoutParams = footerParams

            // With zero padding there is no strip to tap, so both are hidden.
            if (offset == 0) {
                layout.headerView.visibility = View.GONE
                layout.footerView.visibility = View.GONE
            } else {
                layout.headerView.visibility = View.VISIBLE
                layout.footerView.visibility = View.VISIBLE
            }
            completion()
        }

    }

    private fun bindAdapter(viewData: OfferHeaderViewData,
                            mobileIsSelected: Boolean,
                            pageViewIndicator: WormDotsIndicator) {
        // The first call creates the adapter, attaches it and the dots indicator, and posts a full
        // refresh. Later calls only push new data into it.
        if (adapter == null) {

            adapter = OfferCardAdapter(viewData, mobileIsSelected).also {
                layout.pager.adapter = it
                pageViewIndicator.setViewPager2(layout.pager)

                layout.pager.post {
                    it.notifyDataSetChanged()
                }
            }

        } else {
            adapter?.updateData(viewData, mobileIsSelected)
        }

        layout.pager.post {
            layout.pager.requestTransform()
        }
    }


    private fun scrollByOffset(offset: Float) {
        val cardWidth = layout.pager.width
        if (cardWidth == 0) {
            LayoutUtils.whenLaidOut(layout.pager) {
                scrollByOffset(offset)
            }
        } else {
            // Scaled so that a finger travel of half the pager width equals maxScroll: with width
            // 1000 and ratio 0.72, maxScroll is 720, and an offset of 50 moves 50/500*720 = 72 px.
            val maxScroll = ratio * cardWidth.toFloat()
            val scrollByOffset = (offset / (cardWidth.toFloat() * 0.5f)) * maxScroll
            scrollOffset += scrollByOffset
            // The total keeps growing past the limit, so drags are ignored while it stays beyond
            // maxScroll in either direction, until moves the other way or a drag start or end
            // bring it back.
            if (abs(scrollOffset) <= maxScroll) {


                val count = layout.pager.adapter?.itemCount ?: 0
                if (count != 0) {
                    try {
                        // scroll by the exact amount of the distance converted and scaled...
                        layout.pager.fakeDragBy(scrollByOffset)
                    } catch (ex: Exception) {
                        layout.pager.endFakeDrag()
                        layout.pager.fakeDragBy(scrollByOffset)
                    }
                }
            }
        }
    }

    private fun selectCard(selectedCard: Int, animatable: Boolean) {
        if (layout.pager.currentItem != selectedCard) {
            layout.pager.setCurrentItem(selectedCard, animatable)
        }
    }


    private fun scrollToOffer(offerSelected: String) {
        val inf = this.viewData
        val index = inf.cards.indexOfFirst { it.id == offerSelected }
        if (index >= 0) {
            // Animates only once the status has left Setup, so the first placement jumps straight
            // to the card. An unknown id gives index -1 and is ignored.
            selectCard(index, OfferViewState.ViewStatus.Setup != state)
        }
    }
}
