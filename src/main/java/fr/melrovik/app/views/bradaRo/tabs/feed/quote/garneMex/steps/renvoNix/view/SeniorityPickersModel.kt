/*
 * A list model that shows a markdown description and two month pickers, one for moto seniority and
 * one for car seniority. Each picker change is reported to a PickersListener as an Int, or null
 * when the picked text is not a number. The public fields are set before bind and decide the items
 * and the selection. bind resolves the description, styles and fills each picker, selects the
 * stored value, and only then attaches that picker's change listener. Picker changes are not
 * written back into the selected fields; they go out only through the listener.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.databinding.MonthPickerBinding
import fr.melrovik.app.R
import fr.melrovik.patronum.pickers.number.MonthNumberPickerView
import app.markdown2.markdown
import app.text2.dpToPx

/**
 * description is a string resource id, resolved and rendered as markdown in bind.
 */
abstract class SeniorityPickersModel(val context: Context, val description: Int) :
    EpoxyModelWithHolder<SeniorityPickersModel.PickersHolder>() {

    /**
     * Stored as numbers but matched against each item's displayedValue text when selecting. For
     * example, 6 matches an item showing "6".
     */
    var selectedMotoItem: Int? = null
    var selectedCarItem: Int? = null
    var listener: PickersListener? = null
    /**
     * If left as the empty defaults, the pickers get no items and the selection index falls back
     * to 0.
     */
    var motoItems: List<MonthNumberPickerView.Item> = ArrayList()
    var carItems: List<MonthNumberPickerView.Item> = ArrayList()

    private object Dimens {
        // This is computed once, when the object is first used: 20 dp converted to pixels.
        val textSize = 20f.dpToPx
    }

    override fun bind(holder: PickersHolder) {
        holder.description.markdown(context, context.getString(description))
        setupPicker(
            holder.numberPickerMoto,
            motoItems,
            selectedMotoItem,
            R.drawable.ic_moto_basic,
            context.getString(R.string.quote_yearsPickerContentDesc)

        )
        holder.numberPickerMoto.listener = object : MonthNumberPickerView.OnValueChangedListener {
            override fun onValueChanged(value: MonthNumberPickerView.Item, from: MonthNumberPickerView) {
                // a value that is not a number is reported as null
                val s = try {
                    // toInt throws for any non-numeric text. The catch turns that into null, so
                    // "12" gives 12 and a text label gives null.
                    value.displayedValue.toInt()
                } catch (e: Exception) {
                    null
                }
                listener?.onMotoValueChanged(s, this@SeniorityPickersModel)
            }
        }

        setupPicker(
            holder.numberPickerCar,
            carItems,
            selectedCarItem,
            R.drawable.ic_car_alert,
            context.getString(R.string.quote_monthsPickerContentDesc)
        )
        // A new listener object is assigned on every bind, so a reused picker reports to this
        // model and its current listener.
        holder.numberPickerCar.listener = object : MonthNumberPickerView.OnValueChangedListener {
            override fun onValueChanged(value: MonthNumberPickerView.Item, from: MonthNumberPickerView) {
                val s = try {
                    value.displayedValue.toInt()
                } catch (e: Exception){
                    null
                }
                listener?.onCarValueChanged(s, this@SeniorityPickersModel)
            }
        }
    }

    private fun setupPicker(
        pickerView: MonthNumberPickerView,
        items: List<MonthNumberPickerView.Item>,
        selectItem: Int?,
        @DrawableRes image: Int,
        drawableContentDescription: String
    ) {
        // Configuring comes first so the items are in place before selectCurrentItem picks an
        // index among them.
        configurePicker(pickerView, items, image, drawableContentDescription)
        selectCurrentItem(pickerView, items, selectItem)
    }

    private fun configurePicker(
        pickerView: MonthNumberPickerView,
        items: List<MonthNumberPickerView.Item>,
        @DrawableRes image: Int,
        drawableContentDescriptionRes: String
    ) {
        pickerView.textSize = Dimens.textSize
        pickerView.items = items
        // The background, icon, accessibility description and value label are all reapplied on
        // each bind from the model's context.
        pickerView.mainContainerBackgroundColor = ContextCompat.getColor(context, R.color.v2_primary_light_background)
        pickerView.drawable = ContextCompat.getDrawable(context, image)
        pickerView.drawableContentDescription = drawableContentDescriptionRes
        pickerView.textValue = context.getString(R.string.selected_option_label)
        // If the font cannot be loaded, the default bold typeface is used instead.
        pickerView.textTypeFace = ResourcesCompat.getFont(context, R.font.monteserrat_bold) ?: Typeface.DEFAULT_BOLD
    }

    private fun selectCurrentItem(
        pickerView: MonthNumberPickerView,
        items: List<MonthNumberPickerView.Item>,
        selectItem: Int?) {
        // The match compares text with text. For items "0", "6" and "12", a value of 6 gives index
        // 1 and a value of 7 gives -1. A null selection becomes the text "null", which normally
        // matches nothing.
        val index = items.indexOfFirst { it.displayedValue == "$selectItem" }
        // select the current item if it exists, else the first one
        pickerView.select(if (index >= 0) index else 0)
    }


    interface PickersListener {
        fun onMotoValueChanged(value: Int?, from: SeniorityPickersModel)
        fun onCarValueChanged(value: Int?, from: SeniorityPickersModel)
    }

    class PickersHolder : EpoxyHolder() {

        lateinit var description: TextView
        lateinit var numberPickerMoto: MonthNumberPickerView
        lateinit var numberPickerCar: MonthNumberPickerView

        override fun bindView(itemView: View) {
            // The layout's picker names differ from their roles here: yearPicker serves as the
            // moto picker and monthPicker serves as the car picker.
            MonthPickerBinding.bind(itemView).apply {
                description = this.dateLabel
                numberPickerMoto = this.yearPicker
                numberPickerCar = this.monthPicker
            }
        }
    }
}
