/*
 * Wraps a segmented-button control with a title to make a single-choice value picker. setValues
 * registers this view as the control's listener and then binds the items. The control's callbacks
 * are passed on to a ValuesListener: touch start and end become attach and detach, and a selection
 * is passed on only when it differs from the tracked index.
 */
package offer.option.view

import android.content.Context
import app.R
import app.text2.dpToPx
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView
import app.databinding.SegmentedButtonsBinding2

class OptionValuesView(context: Context)
    : BindingConstraintLayout<SegmentedButtonsBinding2>(context), SegmentedButtonsView.SegmentedButtonsListener {

    /**
     * Color resource ids applied to the segmented control; selectedColor and backgroundColor refer
     * to the same resource.
     */
    object ButtonColors {
        val backgroundColor: Int = R.color.valueButtonBackground
        val selectedColor: Int = R.color.valueButtonBackground
        val borderColor: Int = R.color.valueButtonBorder
        val textColor: Int = R.color.valueButtonText
        val selectedTextColor: Int = R.color.valueButtonSelectedText
    }

    interface ValuesListener {
        fun onValueSelected(position: Int, from: OptionValuesView)
        fun onValuesAttached(from: OptionValuesView)
        fun onValuesDetached(from: OptionValuesView)
    }

    override fun getLayoutResId() = R.layout.view_offer_segmented_view
    override fun initViews() { }

    var listener: ValuesListener? = null
    private var values: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem> = mutableListOf()
    /**
     * Last index bound or reported. Null means nothing is selected yet, so the first selection is
     * always passed on.
     */
    private var selectedIndex: Int? = null

    // region SegmentedButtonsListener impl
    override fun onTouchEnded() {
        listener?.onValuesDetached(this)
    }

    override fun onTouchStarted() {
        listener?.onValuesAttached(this)
    }

    override fun onItemSelected(position: Int) {
        // A repeated selection of the current index is dropped: with index 2 tracked, position 2
        // does nothing, while position 3 updates the index and notifies the listener.
        if (selectedIndex == null || selectedIndex?.equals(position) == false) {
            selectedIndex = position
            listener?.onValueSelected(position, this)
        }
    }
    // endregion

    fun setValues(title: Int, values: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem>, selectedIndex: Int?) {
        layout.segmentedButtons.listener = this
        bindValueButtons(title, values, selectedIndex)
    }

    private fun bindValueButtons(title: Int, values: List<SegmentedButtonsView.SegmentedButtonsItem.TextItem>, selectedIndex: Int?) {
        layout.textView.setText(title)
        layout.segmentedButtons.preferences = layout.segmentedButtons.preferences.apply {
            shape = SegmentedButtonsView.SegmentedButtonsShape.Circle
            backGroundColor = ButtonColors.backgroundColor
            itemColor = ButtonColors.selectedColor
            selectorColor = ButtonColors.borderColor
            selectedTextColor = ButtonColors.selectedTextColor
            unselectedTextColor = ButtonColors.textColor
            textSize = dpToPx(16.0f)
        }
        // Items are cleared and re-added only when the new list is unequal to the stored one, so
        // rebinding the same values keeps the existing buttons.
        if (this.values != values) {
            this.values = values
            this.selectedIndex = selectedIndex
            layout.segmentedButtons.clearItems()
            layout.segmentedButtons.addItems(values)
            layout.segmentedButtons.selectItemAt(selectedIndex, false)
        }
        else if (layout.segmentedButtons.selection != selectedIndex) {
            this.selectedIndex = selectedIndex
            layout.segmentedButtons.selection = 0
            layout.segmentedButtons.selectItemAt(selectedIndex, false)
        }
    }
}
