/*
 * Shows one additional-driver row with a badge, label, status icon, divider and toggle switch.
 * bindData stores the driver's hash as the row id and restyles the row according to isIncluded.
 * Row clicks and user toggles of the switch report that id to OfferDrabeBexListener, and both are
 * skipped while no id is bound. The checked and notifyOnChange fields work together so that switch
 * changes made by bindData are not reported back as user toggles.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.databinding.SwitchRowBinding2
import app.text2.dpToPx
import offer.driver.OfferDrabeBex
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import shape.ShapeBuilder

class OfferDrabeBexView(context: Context, attrs: AttributeSet) : BindingLinearLayout<SwitchRowBinding2>(context, attrs) {

    /**
     * This stays null until bindData runs. While it is null, row clicks and switch toggles are
     * ignored.
     */
    private var driverId: Int? = null
    /**
     * This mirrors the switch state, so bindData can tell whether the switch actually needs to
     * change.
     */
    private var checked: Boolean = false

    var listener: OfferDrabeBexListener? = null
    // Cleared before a programmatic check change so the listener is not notified
    private var notifyOnChange = true

    override fun getLayoutResId(): Int = R.layout.view_offer_additional_driver_view

    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        layout.rootLayout.background = makeRootDrawable()
        layout.rootLayout.setOnClickListener { onRootClick() }
        // The current checked value is applied before the change listener is attached, so this
        // initial set never triggers onCheckedChange.
        layout.toggleSwitch.isChecked = checked
        layout.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(isChecked) }
    }

    private fun makeRootDrawable() : Drawable {
        return ShapeBuilder()
            .cornerRadius(5F.dpToPx())
            .solidColor(context.getColor(R.color.boumboum_blue_light))
            .build()
    }

    private fun onRootClick() {
        val id = driverId ?: return
        listener?.onDrabeBexClicked(id,this)
    }

    /**
     * A cleared flag suppresses exactly one change event, because the flag is set back to true at
     * the end of every call.
     */
    private fun onCheckedChange(isChecked : Boolean) {
        this.checked = isChecked
        if (notifyOnChange) {
            val id = driverId ?: return
            listener?.onDrabeBexToggled(id, isChecked, this)
        }
        notifyOnChange = true
    }

    /**
     * Styling follows isIncluded. When true, the subtitle is orange, the icon is the done icon,
     * the divider is dark grey and titleText is visible. When false, the subtitle is grey, the
     * icon is the red clear icon, the divider is blue and the title is hidden.
     */
    fun bindData(drabeBexDataView: OfferDrabeBex) {
        driverId = drabeBexDataView.hash

        val icon = drabeBexDataView.icon
        if (icon == null) {
            layout.badgeIcon.visibility = GONE
            layout.badgeIcon.setImageDrawable(null)
        } else {
            layout.badgeIcon.visibility = VISIBLE
            layout.badgeIcon.setImageResource(icon)
        }


        val included = drabeBexDataView.isIncluded
        val checkForegroundColor = if (included) { R.color.boumboum_orange } else { R.color.default_grey }


        layout.subtitleText.text = drabeBexDataView.label
        layout.subtitleText.setTextColor(context.getColor(checkForegroundColor))
        val iconDrawable = if (included) {
            R.drawable.ic_done_black_24dp
        } else {
            R.drawable.ic_clear_red_24dp
        }
        layout.iconView.setImageResource(iconDrawable)

        val dividerForeground = when (included) {
            true -> R.color.boumboum_dark_grey
            false -> R.color.boumboum_blue
        }
        // The divider uses 0 for the first and fourth radii and 5 dp for the second and third, in
        // the order ShapeBuilder.cornerRadii takes them.
        layout.dividerView.background = ShapeBuilder()
            .cornerRadii(0, 5F.dpToPx(), 5F.dpToPx(), 0)
            .solidColor(context.getColor(dividerForeground))
            .build()
        layout.titleText.visibility = if (included) {
            VISIBLE
        } else {
            GONE
        }

        // The switch only fires its listener on a real change, so the flag is cleared only when
        // the state differs. For example, with checked false and included true, the flag is
        // cleared and the switch is set to true. onCheckedChange then skips the listener and
        // resets the flag. Clearing the flag without a change would leave it false and swallow the
        // next user toggle.
        if ( checked != included ) {
            notifyOnChange = false
            this.checked = included
            layout.toggleSwitch.isChecked = checked
        }
    }


    interface OfferDrabeBexListener {
        fun onDrabeBexToggled(id: Int, enable: Boolean, from: OfferDrabeBexView)
        fun onDrabeBexClicked(id: Int, from: OfferDrabeBexView)
    }
}
