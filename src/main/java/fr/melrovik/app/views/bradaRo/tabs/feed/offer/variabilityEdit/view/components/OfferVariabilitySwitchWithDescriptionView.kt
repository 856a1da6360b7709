/*
 * Renders one variability as a card like the plain switch row, but with a markdown description
 * under the label. initViews sets the frame background and attaches the switch listener.
 * bindVariability fills the label, description, icon and switch state, then shows either the
 * switch or the subtitle depending on whether the variability is included. Toggle changes go to
 * the Listener with the last bound type and are dropped while none is bound.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.databinding.BarrierSwitchBindingBase
import app.insurance3.Coverage
import fr.melrovik.app.R
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import offer.variability.OfferVariabilityEditable
import shape.ShapeBuilder

class OfferVariabilitySwitchWithDescriptionView(context: Context, attrs: AttributeSet) :
    VariabilityComponentView<BarrierSwitchBindingBase>(context, attrs) {

    interface Listener {
        fun onSwitchChanged(variabilityType: Coverage, isOn: Boolean)
    }

    var listener: Listener? = null

    /**
     * Null until bindVariability runs; it is set first there so that switch callbacks carry it.
     */
    private var variabilityType: Coverage? = null

    // MARK: Configurations

    private fun MarkdownBuilder.applyTitleStyle() {
        setFont(R.font.markdown_subtitle_2, MarkdownToken.StrongEmphasis)
        setFont(R.font.markdown_subtitle_2, MarkdownToken.Normal)
        setColor(R.color.green_secondary_contour, MarkdownToken.StrongEmphasis)
        setColor(R.color.green_secondary_contour, MarkdownToken.Normal)
    }

    /**
     * Bold runs use the subtitle font and plain text the body font, both in the same color.
     */
    private fun MarkdownBuilder.applyDescriptionStyle() {
        setFont(R.font.markdown_subtitle_2, MarkdownToken.StrongEmphasis)
        setFont(R.font.markdown_body_2, MarkdownToken.Normal)
        setColor(R.color.green_secondary_contour, MarkdownToken.StrongEmphasis)
        setColor(R.color.green_secondary_contour, MarkdownToken.Normal)
    }

    /**
     * The rounded gray card shape goes on frameView and is set once from initViews.
     */
    private fun applyBackground() {
        layout.frameView.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.gray_light_cards))
            .rounded()
            .build()
    }

    private fun bindSwitchListener() = layout.toggle.setOnCheckedChangeListener(::onSwitchToggled)

    // MARK: Actions

    private fun onSwitchToggled(button: CompoundButton, isChecked: Boolean) {
        // Reports nothing when no type is bound or no listener is set.
        getVariabilityType()?.let { type ->
            listener?.onSwitchChanged(type, isChecked)
        }
    }

    // MARK: VariabilityComponentView Implementation

    override fun getVariabilityType(): Coverage? = variabilityType

    /**
     * bindVariability calls this before touching any views.
     */
    override fun setVariabilityType(variabilityType: Coverage?) {
        this.variabilityType = variabilityType
    }

    // MARK: Public API

    fun bindVariability(variability: OfferVariabilityEditable, isOn: Boolean) {
        setVariabilityType(variability.type)
        layout.labelView.markdown(context, context.getString(variability.title)) { applyTitleStyle() }
        val subtitle = variability.subtitle
        // A null subtitle empties and hides hintView, so text from an earlier bind does not
        // remain.
        if (subtitle == null) {
            layout.hintView.text = ""
            layout.hintView.visibility = View.GONE
        } else {
            layout.hintView.markdown(context, subtitle) { applyDescriptionStyle() }
            layout.hintView.visibility = View.VISIBLE
        }
        val imageResId = variability.image
        // Likewise, a null image clears the icon.
        if (imageResId == null) {
            layout.iconView.setImageDrawable(null)
        } else {
            layout.iconView.setImageResource(imageResId)
        }
        // setChecked runs after the type is set and before the visibility changes, so the hidden
        // toggle of an included variability still holds isOn.
        layout.toggle.setChecked(isOn)

        // Included variabilities cannot be toggled
        if (variability.included) {
            layout.subtitleView.visibility = View.VISIBLE
            layout.toggle.visibility = View.GONE
        } else {
            layout.subtitleView.visibility = View.GONE
            layout.toggle.visibility = View.VISIBLE
        }
    }

    // MARK: BindingConstraintLayout Implementation

    override fun getLayoutId(): Int = R.layout.view_offer_variability_switch_with_description_view

    override fun initViews() {
        applyBackground()
        bindSwitchListener()
    }
}
