/*
 * Shows a rounded row with a drawable, a text label and a NumberPickerView that scrolls through
 * the displayedValue strings of items and reports the picked Item to a listener. selectValue is an
 * index into items; replacing items rebuilds the picker range and reapplies that index. The main
 * container's content description combines the drawable description and the label text, plus the
 * picked value once the user has picked one. Changing either background color redraws both rounded
 * backgrounds.
 */
package fr.melrovik.patronum.pickers.number

import palette.ItemDefaults
import resources.PatronumStrings
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import databinding.MonthNumberPickerBinding
import shape.ShapeBuilder
import utils.DimensionUtils as DpConverter

@Suppress("KotlinConstantConditions")
class MonthNumberPickerView : LinearLayout {

    data class Item(
        val displayedValue: String
    )

    interface OnValueChangedListener {
        fun onValueChanged(value: Item, from: MonthNumberPickerView)
    }

    /**
     * Pixel sizes converted from dp once, on first use of the object.
     */
    private object Dimens {
        val cornerRadius: Int = DpConverter.dpToPx(10f)
        val textSize: Int = DpConverter.dpToPx(15f)
        val strokeWidth: Int = DpConverter.dpToPx(1f)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {
        initViews(context, attributeSet)
    }

    private lateinit var binding: MonthNumberPickerBinding

    /**
     * The picker is rebuilt only when the new list is unequal; Item is a data class, so a list
     * with the same strings in the same order counts as unchanged.
     */
    var items: List<Item> = ArrayList()
        set(value) {
            val old = field
            field = value
            if (old != value) updateDisplayedValues()
        }

    var selectValue: Int = 0
        private set

    /**
     * If the picker throws on the value, for instance an index past the range, both the stored
     * index and the picker fall back to 0.
     */
    fun select(selectValue: Int) {
        this.selectValue = selectValue
        try {
            binding.numberPicker.value = selectValue
        } catch (e: Exception) {
            this.selectValue = 0
            binding.numberPicker.value = 0
        }
    }

    var listener: OnValueChangedListener? = null

    private fun initViews(context: Context, attributeSet: AttributeSet) {
        binding = MonthNumberPickerBinding.inflate(LayoutInflater.from(context), this, true)

        // The colour properties read here are already set, because their initializers run before
        // this secondary constructor's body.
        updateBackgrounds()

        // selectValue follows every picker value, but the listener and content description are
        // updated only when the index exists in items.
        binding.numberPicker.valueChangedListener = NumberPickerView.ValueChangedListener { value, _, _ ->
            selectValue = value
            items.getOrNull(value)?.let {
                listener?.onValueChanged(it, this)
                updateMainContainerContentDescription(it.displayedValue)
            }
        }
    }

    private fun updateDisplayedValues() {
        val stringItems = items.map { it.displayedValue }
        // Indexes run from 0 to size-1, so 12 items give 0..11; an empty list is coerced to 0..0
        // instead of 0..-1.
        binding.numberPicker.displayedValues = stringItems.toTypedArray()
        binding.numberPicker.minValue = 0
        binding.numberPicker.maxValue = (stringItems.size - 1).coerceAtLeast(0)
        // Reapplies the current index to the new range, falling back to 0 if select throws.
        select(selectValue)
        disableWrapSelectorWheel()
    }

    /**
     * With a selected value it uses the selected-description string with drawable description,
     * value and label; otherwise the plain one without the value. A missing drawable description
     * becomes an empty string.
     */
    private fun updateMainContainerContentDescription(selectedValue: String? = null) {
        val contentDescription = selectedValue?.let {
            context.getString(
                PatronumStrings.monthPickerSelectedContentDescription,
                drawableContentDescription ?: "",
                selectedValue,
                textValue
            )
        } ?: context.getString(
            PatronumStrings.monthPickerContentDescription,
            drawableContentDescription ?: "",
            textValue
        )
        binding.mainContainer.contentDescription = contentDescription
    }

    // Disable number picker to cycle between the last and first element
    private fun disableWrapSelectorWheel() {
        binding.numberPicker.wrapSelectorWheel = false
    }

    // Rounded backgrounds for the main and picker containers
    private fun updateBackgrounds() {
        binding.mainContainer.background = ShapeBuilder().rectangle().cornerRadius(Dimens.cornerRadius)
            .solidColor(mainContainerBackgroundColor).build()
        binding.pickerContainer.background = ShapeBuilder().rectangle()
            .cornerRadius(Dimens.cornerRadius).solidColor(pickerContainerBackgroundColor).build()
    }

    //==============================================================================================
    //region - Properties
    //==============================================================================================
    var drawable: Drawable?
        get() = binding.drawableView.background
        set(value) {
            binding.drawableView.background = value
        }

    var drawableContentDescription: String?
        get() = binding.drawableView.contentDescription?.toString()
        set(value) {
            binding.drawableView.contentDescription = value
            // Rebuilt without a selected value, so the description drops the picked item until the
            // next pick.
            updateMainContainerContentDescription()
        }

    var mode: NumberPickerView.Mode
        get() = binding.numberPicker.mode
        set(value) {
            binding.numberPicker.mode = value
        }

    /**
     * Null when selectValue is outside items, for example while items is empty.
     */
    val selectedItem: Item? get() = items.getOrNull(selectValue)

    var textSize: Int
        get() = binding.textView.textSize.toInt()
        set(value) {
            // Uniform auto-size from Dimens.textSize up to the given value, in steps of
            // Dimens.strokeWidth, all in pixels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.textView, Dimens.textSize, value, Dimens.strokeWidth, TypedValue.COMPLEX_UNIT_PX
            )
            binding.textView.textSize = value.toFloat()
        }

    /**
     * Starts from the ItemDefaults colour; setting it redraws both backgrounds.
     */
    var mainContainerBackgroundColor: Int = ContextCompat.getColor(context, ItemDefaults.mainContainerBackground)
        set(value) {
            field = value
            updateBackgrounds()
        }

    var pickerContainerBackgroundColor: Int = ContextCompat.getColor(context, ItemDefaults.pickerContainerBackground)
        set(value) {
            field = value
            updateBackgrounds()
        }

    var textTypeFace: Typeface
        get() = binding.textView.typeface
        set(value) {
            binding.textView.typeface = value
        }

    var textValue: String
        get() = binding.textView.text?.toString().orEmpty()
        set(value) {
            binding.textView.text = value
            // The description is rebuilt so it carries the new label text.
            updateMainContainerContentDescription()
        }
    //endregion
    //==============================================================================================
}
