/*
 * Renders one DisplayItem as a tappable card and reports taps to an optional listener. bind stores
 * the item and fills the rounded background, icon, badge, title and content text; a click forwards
 * that stored item and then disables the view for one second so repeated taps in that window are
 * ignored. Until bind runs, item is null, so a click only disables the view and notifies nobody.
 */
package fr.melrovik.app.views.common.choices.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import app.ui.content2.DisplayItem
import app.ui.content2.MessageContent
import app.databinding.ServiceCardBinding
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import app.helpers.setAccessibilityLabel
import app.markdown2.markdown
import resources.ResourceUtils
import shape.ShapeBuilder
import java.util.concurrent.TimeUnit

class ChoiceView(context: Context, attrs: AttributeSet) : BindingLinearLayout<ServiceCardBinding>(context, attrs) {
    private object ChoiceConstants {
        private val LAYOUT_ID = R.layout.view_choice

        /**
         * One second in milliseconds (1000), the time the view stays disabled after a tap.
         */
        private val DELAY_MS = TimeUnit.SECONDS.toMillis(1)

        val layoutId get() = LAYOUT_ID

        val delayMillis get() = DELAY_MS
    }

    override fun getLayoutResId(): Int = ChoiceConstants.layoutId

    var listener: ChoiceClickListener? = null

    /**
     * Set by bind; null before the first bind, which makes onClicked skip the listener.
     */
    private var item: DisplayItem? = null

    override fun initViews() {
        setupClick()
    }

//region internal

    private fun setupClick() {
        setOnClickListener { onClicked(it) }
    }

    private fun onClicked(view: View) {
        item?.let { listener?.onChoiceSelected(it) }

        // Clicks are re-enabled after a short delay
        isEnabled = false
        // The re-enable runs 1000 ms later on the calling thread's looper, even if the view was
        // rebound in the meantime.
        Handler().postDelayed({ isEnabled = true }, ChoiceConstants.delayMillis)
    }
//endregion

    fun bind(item: DisplayItem) {
        this.item = item

        setAccessibilityLabel("choice_" + item.description)

        // The container background is rebuilt on each bind from the item's colour, with a 10 dp
        // corner radius converted to pixels.
        layout.container.background = ShapeBuilder().rectangle().solidColor(context.getColor(item.backgroundRes)).cornerRadius(10f.dpToPx).build()

        layout.actionRow.background = ShapeBuilder().rectangle().solidColor(context.getColor(R.color.primary_orange)).noCorners().build()

        // labelRes feeds the icon view; when it is absent the drawable is cleared and the view set
        // to GONE, so a rebound view keeps no stale image.
        item.labelRes?.let {
            layout.icon.setImageDrawable(ResourceUtils.getDrawable(context, it))
            layout.icon.visibility = View.VISIBLE
        } ?: run {
            layout.icon.setImageDrawable(null)
            layout.icon.visibility = View.GONE
        }
        item.iconRes?.let {
            layout.badge.setImageDrawable(ResourceUtils.getDrawable(context, it))
            layout.badge.visibility = View.VISIBLE
        } ?: run {
            layout.badge.setImageDrawable(null)
            layout.badge.visibility = View.GONE
        }
        layout.titleText.text = item.label

        // This runs after the badge block: a non-null label shows the action row and hides the
        // badge even when iconRes just made it visible.
        if (item.label == null) {
            layout.actionRow.visibility = View.GONE
        } else {
            layout.actionRow.visibility = View.VISIBLE
            layout.badge.visibility = View.GONE
        }

        layout.choiceTitle.setTextColor(context.getColor(R.color.text_dark))

        // For Markdown, data is read as a string resource id through getString; any other content
        // type clears the title.
        when (val message = item.content) {
            is MessageContent.Text -> layout.choiceTitle.setText(message.data)
            is MessageContent.Markdown -> layout.choiceTitle.markdown(
                context,
                context.getString(message.data),
                message.configuration
            )
            else -> {
                layout.choiceTitle.text = ""
            }
        }
    }

    fun interface ChoiceClickListener {
        fun onChoiceSelected(choice: DisplayItem)
    }
}
