/*
 * Renders one variability as a card with a markdown title, an optional markdown subtitle, an
 * optional icon and a row of segmented buttons. bindVariability records the variability type,
 * fills the texts and icon, then calls bindSegments. bindSegments styles the segmented control and
 * rebuilds its items only when the list differs from the last one bound. User picks arrive through
 * onItemSelected, are stored in selectedIndex and forwarded to the Listener with the stored type.
 * Until a variability is bound the type is null and picks are not forwarded.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.OfferVariabilitySegmentedViewBinding
import app.insurance3.Coverage
import fr.melrovik.app.R
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.text2.spToPx
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import offer.variability.OfferVariabilityEditable
import shape.ShapeBuilder

class OfferVariabilitySegmentedView(context: Context, attrs: AttributeSet) :
    VariabilityComponentView<OfferVariabilitySegmentedViewBinding>(context, attrs),
    SegmentedButtonsView.SegmentedButtonsListener {

    interface Listener {
        fun onSegmentChanged(variabilityType: Coverage, index: Int)
    }

    var listener: Listener? = null

    /**
     * Null until bindVariability runs; selection callbacks are dropped while it is null.
     */
    private var variabilityType: Coverage? = null
    /**
     * Items last pushed to the segmented view, compared on the next bind to avoid a rebuild.
     */
    var segments: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem> = ArrayList()
        private set
    /**
     * Index last bound or picked by the user; null before the first bind.
     */
    var selectedIndex: Int? = null
        private set

    // MARK: Configurations

    private fun MarkdownBuilder.applyTitleStyle() {
        setFont(R.font.markdown_subtitle_2, MarkdownToken.StrongEmphasis)
        setFont(R.font.markdown_subtitle_2, MarkdownToken.Normal)
        setColor(R.color.green_secondary_contour, MarkdownToken.StrongEmphasis)
        setColor(R.color.green_secondary_contour, MarkdownToken.Normal)
    }

    private fun MarkdownBuilder.applyDescriptionStyle() {
        setFont(R.font.markdown_subtitle_2, MarkdownToken.StrongEmphasis)
        setFont(R.font.markdown_body_2, MarkdownToken.Normal)
        setColor(R.color.green_secondary_contour, MarkdownToken.StrongEmphasis)
        setColor(R.color.green_secondary_contour, MarkdownToken.Normal)
    }

    /**
     * Called once from initViews; gives the container a rounded light-gray card shape.
     */
    private fun applyBackground() {
        layout.container.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.gray_light_cards))
            .rounded()
            .build()
    }

    private fun bindSegments(
        items: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem>,
        selectedIndex: Int
    ) {
        // Preferences are read, changed and written back on every bind, whether or not the items
        // changed.
        val preferences = layout.segmentedView.preferences
        preferences.shape = SegmentedButtonsView.SegmentedButtonsShape.Button
        preferences.backGroundColor = Style.getSelectedColor()
        preferences.itemColor = Style.getUnselectedColor()
        preferences.selectorColor = Style.getBorderColor()
        preferences.selectedTextColor = Style.getTextColor()
        preferences.unselectedTextColor = Style.getCornerStyle()
        preferences.textSize = 16f.spToPx(context)
        preferences.font = Style.getDescriptionStyleId()
        layout.segmentedView.preferences = preferences
        layout.segmentedView.listener = this

        // Items are only rebuilt when they changed; otherwise only the selection is updated
        val itemsChanged = segments != items
        // List inequality is element-wise. For example, on the first bind segments is empty, so
        // [A, B] triggers a rebuild and selects the given index. A later bind with [A, B] and
        // index 1 after 0 only moves the selection. The same items and index change nothing.
        if (itemsChanged) {
            segments = items
            // The index is stored together with the items so that the comparison below stays in
            // step after a rebuild.
            this.selectedIndex = selectedIndex
            layout.segmentedView.clearItems()
            layout.segmentedView.addItems(items)
            layout.segmentedView.selectItemAt(selectedIndex, false)
            return
        }

        // Because onItemSelected also stores the index, a bind that repeats the user's own pick
        // does not select it again.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex
            layout.segmentedView.selectItemAt(selectedIndex, false)
        }
    }

    // MARK: SegmentedButtonsListener Implementation

    override fun onTouchStarted() = Unit

    /**
     * Touch start and end are required by SegmentedButtonsListener but do nothing here.
     */
    override fun onTouchEnded() = Unit

    /**
     * Stores the picked index first, then forwards only if a variability type has been bound.
     */
    override fun onItemSelected(index: Int) {
        selectedIndex = index
        getVariabilityType()?.let { type ->
            listener?.onSegmentChanged(type, index)
        }
    }

    // MARK: VariabilityComponentView Implementation

    override fun getVariabilityType(): Coverage? = variabilityType

    /**
     * Called by bindVariability before the segments are bound, so a selection callback raised
     * after that point can carry the type.
     */
    override fun setVariabilityType(variabilityType: Coverage?) {
        this.variabilityType = variabilityType
    }

    // MARK: Public API

    fun bindVariability(
        variability: OfferVariabilityEditable,
        items: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem>,
        selectedIndex: Int
    ) {
        setVariabilityType(variability.type)
        layout.titleText.markdown(context, context.getString(variability.title)) { applyTitleStyle() }
        val subtitle = variability.subtitle
        // A null subtitle empties the text and hides the view, so text from an earlier bind does
        // not linger.
        if (subtitle == null) {
            layout.subtitleText.text = ""
            layout.subtitleText.visibility = View.GONE
        } else {
            layout.subtitleText.markdown(context, subtitle) { applyDescriptionStyle() }
            layout.subtitleText.visibility = View.VISIBLE
        }
        val imageResId = variability.image
        // A null image clears the drawable for the same reason.
        if (imageResId == null) {
            layout.icon.setImageDrawable(null)
        } else {
            layout.icon.setImageResource(imageResId)
        }
        bindSegments(items, selectedIndex)
    }

    // MARK: BindingConstraintLayout Implementation

    override fun getLayoutId(): Int = R.layout.view_offer_variability_segmented_view

    override fun initViews() {
        applyBackground()
    }

    // MARK: Style

    object Style {
        /**
         * Each getter returns a resource id that bindSegments assigns directly to the segmented
         * view's preferences.
         */
        fun getSelectedColor(): Int = R.color.green_tint
        fun getUnselectedColor(): Int = R.color.green_tint
        fun getBorderColor(): Int = R.color.green_selector
        fun getTextColor(): Int = R.color.gray_dark_text
        fun getCornerStyle(): Int = R.color.green_secondary
        fun getDescriptionStyleId(): Int = R.font.markdown_body_2
    }
}
