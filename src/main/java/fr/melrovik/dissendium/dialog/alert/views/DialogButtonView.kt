/*
 * Renders a pill-shaped button whose backgrounds, height, text, font and colors all come from an
 * assigned DialogButtonContent. Assigning config builds two rounded backgrounds, one for enabled
 * and one for disabled, then picks one by the current state before resizing and restyling the
 * text. Later enable changes, through applyEnabled or setEnabled, only swap the background, while
 * the text color follows a ColorStateList keyed on state_enabled. The constructors set just
 * padding, a single line and a flat look.
 */
package fr.melrovik.dissendium.dialog.alert.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.text2.dpToPx
import dialog2.DialogButtonContent
import top.defaults.drawabletoolbox.DrawableBuilder

class DialogButtonView : AppCompatButton {
    private var enabledBackground: Drawable? = null
    private var disabledBackground: Drawable? = null
    var config: DialogButtonContent? = null
        set(value) {
            // A null assignment is ignored, so the previous config and styling stay in place.
            value?.let {
                field = it
                updateBackgrounds()
                // updateBackgrounds must run first so that updateBackground has drawables to
                // choose from.
                updateBackground()
                applyConfig()
            }
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView()
    }

    private fun updateBackgrounds() {
        config?.let {
            // Half the height gives fully rounded ends; for example, a height that converts to 80
            // px gives a radius of 40.
            val radius = it.height.dpToPx(context).div(2)
            enabledBackground = createBackground(it.color, radius)
            disabledBackground = createBackground(it.disableColor, radius)
        }
    }

    private fun createBackground(color: Int, radius: Int): Drawable {
        return DrawableBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, color))
            .cornerRadii(radius, radius, radius, radius)
            .build()
    }

    @SuppressLint("RestrictedApi")
    private fun initView(){
        val horizontalPadding = 15f.dpToPx(context)
        val verticalPadding = 5f.dpToPx(context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        maxLines = 1
        elevation = 0f
        // Removing the state list animator along with elevation keeps the button flat, with no
        // pressed-state lift.
        stateListAnimator = null
        isAllCaps = false
    }

    private fun updateBackground() {
        background = if (isEnabled) enabledBackground else disabledBackground
    }


    private fun applyConfig() {
        updateHeight()
        updateText()
        updateTextColor()
    }


    private fun updateHeight() {
        config?.let {
            // The view must already have layout params here; reassigning them requests a layout
            // with the new height.
            layoutParams.height = it.height.dpToPx(context)
            layoutParams = layoutParams
        }
    }

    private fun updateTextColor() {
        config?.let {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),  // enabled
                intArrayOf(-android.R.attr.state_enabled) // disabled
            )

            val colors = intArrayOf(
                ContextCompat.getColor(context, it.titleColor),   // enabled color
                ContextCompat.getColor(context, it.disableTitleColor)  // disabled color
            )

            val colorStateList = ColorStateList(states, colors)
            setTextColor(colorStateList)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun updateText() {
        config?.let {
            setText(it.title)
            typeface = it.font
        }
        config?.testId?.let {
            contentDescription = it
        }
        // Falls back to 20 sp when there is no config or size; autosize can then shrink the text
        // from that size down to 1 sp, in 1 sp steps.
        val size = config?.size?.toFloat() ?: 20f
        setTextSize(COMPLEX_UNIT_SP, size)
        setAutoSizeTextTypeUniformWithConfiguration(1, size.toInt(), 1, COMPLEX_UNIT_SP)
    }

    fun applyEnabled(enable: Boolean) {
        isEnabled = enable
    }

    /**
     * Overriding keeps the background in step with every enabled change, including those made
     * through applyEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
    }
}
