/*
 * Row view for one offer option, with an icon, a markdown title, a toggle switch and a container
 * that can hold an OptionValuesView built from a Segments component. bindOption fills the content
 * and then installs the switch listener. A switch change is held for 500 ms, and any further
 * change during that time is reverted; after the delay the container is shown or hidden and the
 * toggle is reported. Value selections and touch attach or detach events from the inner values
 * view become OptionListener calls that carry this row.
 */
package offer.option.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.R
import app.databinding.SwitchRowLayoutBinding
import app.helpers.LayoutUtils
import app.helpers.setAccessibilityLabel
import app.markdown2.markdown
import app.text2.dpToPx
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import insurance.option.ComponentType
import insurance.option.OfferOption
import insurance.option.OfferOptionComponent

class OptionView(context: Context) : BindingLinearLayout<SwitchRowLayoutBinding>(context), OptionValuesView.ValuesListener {

    interface OptionListener {
        fun onOptionToggled(isOn: Boolean, option: OfferOption, from: OptionView)
        fun onOptionValueSelected(value: Any, option: OfferOption, from: OptionView)
        fun onOptionRevealed(from: OptionView)
        fun onOptionAttached(from: OptionView)
        fun onOptionDetached(from: OptionView)
    }

    override fun getLayoutResId() = R.layout.view_offer_option_view
    override fun initViews() { }

    var option: OfferOption? = null
    var listener: OptionListener? = null
    /**
     * Cleared while a toggle is pending; switch changes made during that time are undone.
     */
    var canToggle: Boolean = true

    /**
     * Keeps the current values view so later binds update it in place instead of recreating it.
     */
    private var valuesView: View? = null
    private fun createValuesView(component: OfferOptionComponent<*>, type: ComponentType.Segments<*>): OptionValuesView {
        val view = OptionValuesView(context)
        view.listener = this
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = dpToPx(10.0f)
        view.layoutParams = layoutParams
        // Each non-null value's string is used as both item fields. The selected index is the
        // position of component.value in type.values, or null when indexOf returns -1.
        view.setValues(
            component.title,
            type.values.filterNotNull().map { value -> SegmentedButtonsView.SegmentedButtonsItem.TextItem(value.toString(), value.toString()) },
            type.values.indexOf(component.value).takeIf { it >= 0 }
        )
        return view
    }

    private fun updateValuesVisibility(isVisible: Boolean, isAnimated: Boolean = false) {
        layout.containerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isAnimated) {
            // Only the animated path, which the toggle listener uses, calls onOptionRevealed once
            // the container is laid out; binds call this without animation.
            LayoutUtils.whenLaidOut(layout.containerLayout) {
                listener?.onOptionRevealed(this@OptionView)
            }
        }
    }

    private fun dispatchToggle(isChecked: Boolean, option: OfferOption) {
        // Turning on an option that has a component waits until the just-shown container is laid
        // out before reporting. Turning off, or an option without a component, is reported at
        // once.
        if (isChecked && option.component != null) {
            LayoutUtils.whenLaidOut(layout.containerLayout) {
                listener?.onOptionToggled(isChecked, option, this@OptionView)
            }
        }
        else {
            listener?.onOptionToggled(isChecked, option, this)
        }
    }

    private fun setupToggleListener() {
        layout.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (canToggle) {
                option?.let { value ->
                    canToggle = false
                    // The option captured here is the one bound when the switch changed. After 500
                    // ms the container's visibility follows isChecked and toggling is allowed
                    // again.
                    postDelayed({
                        updateValuesVisibility(isChecked, true)
                        canToggle = true
                        dispatchToggle(isChecked, value)
                    }, 500)
                }
            }
            else {
                // While a toggle is pending, the switch is reset to the bound option's isOn, or to
                // off if no option is bound.
                layout.toggleSwitch.isChecked = option?.isOn ?: false
            }
        }
    }

    fun bindOption(option: OfferOption) {
        bindOptionContent(option)
        // On the first bind the switch state is set before any listener exists, so it starts no
        // toggle.
        setupToggleListener()
    }

    private fun bindValues(option: OfferOption) {
        option.component?.let { component ->
            when (val type = component.type) {
                is ComponentType.Segments<*> -> {
                    val view = valuesView
                    if (view is OptionValuesView) {
                        view.setValues(
                            component.title,
                            type.values.filterNotNull().map { value -> SegmentedButtonsView.SegmentedButtonsItem.TextItem(value.toString(), value.toString()) },
                            type.values.indexOf(component.value).takeIf { it >= 0 }
                        )
                    }
                    else {
                        // Previous children are removed before the new values view is added, so
                        // after this path the container holds only that view.
                        layout.containerLayout.removeAllViews()
                        val newView = createValuesView(component, type)
                        layout.containerLayout.addView(newView)
                        valuesView = newView
                    }
                }
            }
        }
        // Visibility follows isOn even when there is no component or its type is not Segments.
        updateValuesVisibility(option.isOn)
    }

    private fun bindOptionContent(option: OfferOption) {
        this.option = option
        layout.root.setAccessibilityLabel("option_${option.type.key}")
        layout.iconImage.setImageResource(option.type.iconRes)
        layout.titleText.markdown(context, context.getString(option.type.titleRes))
        if (layout.toggleSwitch.isChecked != option.isOn)
            layout.toggleSwitch.isChecked = option.isOn
        bindValues(option)
    }

    override fun onValueSelected(position: Int, from: OptionValuesView) {
        // The position is looked up in type.values, and an out-of-range position is ignored
        // through getOrNull.
        option?.let { value ->
            (value.component?.type as? ComponentType.Segments<*>)?.let { segment ->
                segment.values.getOrNull(position)?.let { segmentValue ->
                    listener?.onOptionValueSelected(segmentValue, value, this)
                }
            }
        }
    }

    override fun onValuesAttached(from: OptionValuesView) {
        listener?.onOptionAttached(this)
    }

    override fun onValuesDetached(from: OptionValuesView) {
        listener?.onOptionDetached(this)
    }
}
