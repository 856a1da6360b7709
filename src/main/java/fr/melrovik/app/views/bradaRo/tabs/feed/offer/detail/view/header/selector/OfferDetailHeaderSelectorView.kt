/*
 * Draws a row of tabs, one per offer card, and marks the selected tab. The selected tab is wider,
 * fills the full container height, and gets larger auto-sized text plus the selected color and
 * background. bind rebuilds or retitles the tabs, maps the selected offer id to a tab index and
 * passes it to select. select waits until the container has a height, then either animates to the
 * new selection or applies it at once. Animation and instant selection share selectedIndex and
 * currentAnimator, and an animation that ends while still current finishes through
 * applySelectionImmediately so all tabs settle in the same final state.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.selector

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import viewutils.AnimationHelper
import app.databinding.AbstractLinearContainerBinding
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import offerdetail2.OfferDetailCard
import app.offer.detail.OfferDetailHeaderViewData
import app.helpers.LayoutUtils

class OfferDetailHeaderSelectorView constructor(
  context: Context,
  attrs: AttributeSet
) : BindingLinearLayout<AbstractLinearContainerBinding>(context, attrs) {
  /**
   * Receives an offer id, both when a tab is tapped and after select settles on a tab that maps to
   * an offer.
   */
  interface OfferSelectListener {
    fun onOfferSelected(selectOffer: String)
  }

  var listener: OfferSelectListener? = null

  /**
   * Tabs are added here in the same order as the container's children, so a tab index is also a
   * child index for getChildAt.
   */
  private val tabViews = mutableListOf<TextView>()
  /**
   * Null means nothing is highlighted yet, so select does not skip any position, including the
   * first one after clearTabs.
   */
  private var selectedIndex: Int? = null
  /**
   * Holds the running AnimatorSet; the end callback compares itself against this field so only the
   * newest animation applies its final state.
   */
  private var currentAnimator: Animator? = null
  override fun getLayoutResId(): Int = R.layout.view_offer_detail_header_selector
  override fun initViews() = Unit

  /**
   * Starts empty, so the first bind with any cards differs from it and builds tabs.
   */
  private var offers: List<OfferDetailCard> = mutableListOf()

  /**
   * Resetting selectedIndex lets the following select highlight index 0 again even if it was
   * selected before the rebuild.
   */
  private fun clearTabs() {
    tabViews.clear()
    selectedIndex = null
    layout.container.removeAllViews()
  }

  internal fun bind(offerDetailHeaderViewData: OfferDetailHeaderViewData, selectedOffer: String, animate: Boolean) {
    // The row is hidden unless there are at least two cards.
    layout.container.isVisible = offerDetailHeaderViewData.cards.size != 0 && offerDetailHeaderViewData.cards.size != 1
    val actualOffers = offers

    offers = offerDetailHeaderViewData.cards

    // List equality compares card by card, so an equal new list keeps the existing views and only
    // refreshes their titles.
    if (actualOffers != offers) {
      // The offers changed: rebuild every tab
      clearTabs()

      offers.forEach { offer ->
        val tab = createTabView()

        tab.text = offer.title
        tab.setOnClickListener { onOfferClicked(offer, it) }

        tabViews += tab

        layout.container.addView(tab)
      }
    } else {
      // Same offers: only refresh the titles
      offers.forEachIndexed { index, offer ->
        val tab = tabViews.getOrNull(index)
        tab?.text = offer.title
      }
    }

    // indexOfFirst yields -1 for an unknown id, which is coerced to 0 so the first tab is chosen.
    val index = offers.indexOfFirst { it.id == selectedOffer }

    select(index.coerceAtLeast(0), animate)
  }

  private fun createTabView(): TextView {
    return TextView(context).apply {
      layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
        // This tab is not yet in tabViews, so only the first tab gets no left margin and every
        // later one gets 10 dp.
        val margin = if (tabViews.isEmpty()) 0 else dpToPx(10f)

        setMargins(margin, 0, 0, 0)
      }
      gravity = Gravity.CENTER
      setTabTextSize(this, 12f)
      setTextColor(ContextCompat.getColor(context, R.color.textNormal))
      setBackgroundResource(R.drawable.background_offer_tab_normal)
      typeface = ResourcesCompat.getFont(context, R.font.fff_printmaking_brush)
      setPadding(dpToPx(5f), 0, dpToPx(5f), 0)
      maxLines = 1
      // Starts at 80% of the container height, which is 0 while the container has no height.
      setTabHeight(this, 0.8f)
    }
  }

  /**
   * Only reports the id; the tab is highlighted when bind runs again and calls select.
   */
  private fun onOfferClicked(offer: OfferDetailCard, v: View) {
    listener?.onOfferSelected(offer.id)
  }

  private fun select(position: Int, animate: Boolean) {
    // Skips repeated selections, but only once something is already selected.
    if (selectedIndex != null && position == selectedIndex) {
      return
    }

    // Tab heights are derived from the container height, so selection waits for layout and
    // LayoutUtils.whenLaidOut reruns select then.
    val isContainerLayouted = layout.container.height != 0

    if (!isContainerLayouted) {
      LayoutUtils.whenLaidOut(layout.container) { select(position, animate) }
    } else if (animate) {
      // The completion ignores the success flag and notifies the listener whenever position maps
      // to an offer.
      animateSelection(position) { _ ->
        val offer = offers.getOrNull(position) ?: return@animateSelection
        listener?.onOfferSelected(offer.id)
      }
    } else {
      applySelectionImmediately(position) { _ ->
        val offer = offers.getOrNull(position) ?: return@applySelectionImmediately
        listener?.onOfferSelected(offer.id)
      }
    }
  }

  private fun animateSelection(position: Int, completion: ((Boolean) -> Unit)?): Animator? {
    // Out-of-range or already selected positions report false and start nothing.
    if (position < 0 || position >= tabViews.size || position == selectedIndex) {
      completion?.invoke(false)
      return null
    }

    val oldSelectedTab = selectedIndex?.let { layout.container.getChildAt(it) as? TextView }
    val newSelectedTab = layout.container.getChildAt(position) as? TextView

    // Update state
    selectedIndex = position

    // Cancel existing animation
    val previousAnimator = currentAnimator
    // Clearing currentAnimator before cancel makes the old set's end callback fail its identity
    // check, so a cancelled run neither snaps its position nor calls its completion.
    currentAnimator = null
    previousAnimator?.cancel()

    // Update immediate visual state
    oldSelectedTab?.let {
      it.setTextColor(ContextCompat.getColor(it.context, R.color.textNormal))
      it.setBackgroundResource(R.drawable.background_offer_tab_normal)
      setTabTextSize(it, 12f)
    }
    // Colors, backgrounds and text sizes switch at once; only weight and height are animated.
    newSelectedTab?.let {
      it.setTextColor(ContextCompat.getColor(it.context, R.color.text50))
      it.setBackgroundResource(R.drawable.background_offer_tab_selected)
      setTabTextSize(it, 20f)
    }

    // Create the animator set
    val animatorSet = AnimatorSet().apply {
      // The step methods add the animated value to the new tab and subtract it from the old. At
      // 0.1 with a 100 px container, both tabs have weight 1.1 and height 90 px.
      playTogether(
        createWeightAnimator(
          selectedView = newSelectedTab,
          oldSelectedView = oldSelectedTab,
        ),
        createHeightAnimator(
          selectedView = newSelectedTab,
          oldSelectedView = oldSelectedTab,
        )
      )

      // A duration set on an AnimatorSet applies to each child animator.
      duration = 200L

      AnimationHelper.onEnd(this) {
        // Runs only for the newest set; applySelectionImmediately then fixes every tab to its
        // final values and invokes completion with true.
        if (currentAnimator === this@apply) {
          currentAnimator = null
          applySelectionImmediately(position, completion)
        }
      }
      currentAnimator = this
      start()
    }

    return animatorSet
  }

  private fun applySelectionImmediately(position: Int, completion: ((Boolean) -> Unit)?) {
    if (position < 0 || position >= tabViews.size) {
      completion?.invoke(false)
      return
    }

    // A child that is not a TextView returns without calling completion.
    val newSelectedTab = layout.container.getChildAt(position) as? TextView ?: return

    // Apply final states
    setTabWeight(newSelectedTab, 1.2f)
    // In setTabHeight, 1f means MATCH_PARENT.
    setTabHeight(newSelectedTab, 1f)

    setTabTextSize(newSelectedTab, 20f)

    // Update colors and backgrounds
    newSelectedTab.setTextColor(ContextCompat.getColor(context, R.color.text50))
    newSelectedTab.setBackgroundResource(R.drawable.background_offer_tab_selected)

    // Every other tab is reset, not just the previous one, which also settles tabs left mid-way by
    // an interrupted animation.
    tabViews
      .filter { it != newSelectedTab }
      .forEach { it ->
        setTabWeight(it, 1f)
        setTabHeight(it, 0.8f)
        setTabTextSize(it, 12f)

        it.setTextColor(ContextCompat.getColor(context, R.color.textNormal))
        it.setBackgroundResource(R.drawable.background_offer_tab_normal)
      }

    // Update state
    selectedIndex = position

    completion?.invoke(true)
  }

  private fun setTabTextSize(view: TextView, textSizeDp: Float) {
    // Autosize shrinks the text from the given size down to 1, in steps of 2, to fit its single
    // line, with the sizes read as sp.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
      view,
      1,
      textSizeDp.toInt(),
      2,
      TypedValue.COMPLEX_UNIT_SP
    )
  }

  private fun createHeightAnimator(
    selectedView: TextView?,
    oldSelectedView: TextView?,
  ): ValueAnimator {
    // The 0.2 bound equals the gap between the 0.8 and 1.0 height factors and between weights 1.0
    // and 1.2.
    return AnimationHelper.animateFloat(0f, 0.2f, 200L, LinearInterpolator()) { fraction ->
      applyHeightStep(selectedView, oldSelectedView, fraction)
    }
  }

  private fun createWeightAnimator(
    selectedView: TextView?,
    oldSelectedView: TextView?,
  ): ValueAnimator {
    return AnimationHelper.animateFloat(0f, 0.2f, 200L, LinearInterpolator()) { fraction ->
      applyWeightStep(selectedView, oldSelectedView, fraction)
    }
  }

  private fun applyHeightStep(
    selectedView: TextView?,
    oldSelectedView: TextView?,
    fraction: Float
  ) {
    selectedView?.let {
      setTabHeight(it, 0.8f + fraction)
    }
    oldSelectedView?.let {
      setTabHeight(it, 1.0f - fraction)
    }
  }

  private fun applyWeightStep(
    selectedView: TextView?,
    oldSelectedView: TextView?,
    fraction: Float
  ) {
    selectedView?.let {
      setTabWeight(it, 1.0f + fraction)
    }
    oldSelectedView?.let {
      setTabWeight(it, 1.2f - fraction)
    }
  }

  /**
   * Reassigning layoutParams makes the new weight take effect in the next layout pass.
   */
  private fun setTabWeight(view: TextView, weight: Float) {
    (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
      this.weight = weight
      view.layoutParams = this
    }
  }

  private fun setTabHeight(view: TextView, weight: Float) {
    // Factors of 1 or more fill the container; smaller ones scale its current height, so 0.8 of
    // 120 px gives 96 px, and negative factors become 0.
    val height = if (weight >= 1f) ViewGroup.LayoutParams.MATCH_PARENT else (weight.coerceAtLeast(0f) * layout.container.height).toInt()
    (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
      this.height = height
      view.layoutParams = this
    }
  }
}
