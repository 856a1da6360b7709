/*
 * Reads the PatronumButton attributes of an XML tag through one TypedArray and copies them onto
 * the button. Most reads use the button's current value as their default, so an attribute the tag
 * leaves out writes back the value the button already holds. The array is recycled at the end,
 * even when a read or a setter throws.
 */
package attributes

import android.util.AttributeSet
import fr.melrovik.patronum.R
import fr.melrovik.patronum.buttons.classic_button.PatronumButton

/**
 * Sets the button's look from the PatronumButton attributes of its XML tag; what the tag leaves
 * out keeps the button's default.
 */
fun loadButtonAttributes(button: PatronumButton, attrs: AttributeSet) {
    val a = button.context.obtainStyledAttributes(attrs, R.styleable.PatronumButton)
    try {
        button.buttonWithShadow = a.getBoolean(R.styleable.PatronumButton_buttonWithShadow, button.buttonWithShadow)
        // The border colours are set only when the tag gives them. The 0 fallback is never read,
        // and an absent colour leaves the button's own value untouched.
        if (a.hasValue(R.styleable.PatronumButton_buttonBorderColorEnable))
            button.buttonBorderColorEnable = a.getColor(R.styleable.PatronumButton_buttonBorderColorEnable, 0)
        if (a.hasValue(R.styleable.PatronumButton_buttonBorderColorDisable))
            button.buttonBorderColorDisable = a.getColor(R.styleable.PatronumButton_buttonBorderColorDisable, 0)
        button.buttonBackgroundColorEnable = a.getColor(R.styleable.PatronumButton_buttonBackgroundColorEnable, button.buttonBackgroundColorEnable)
        button.buttonBackgroundColorDisable = a.getColor(R.styleable.PatronumButton_buttonBackgroundColorDisable, button.buttonBackgroundColorDisable)
        button.buttonTextColorEnable = a.getColor(R.styleable.PatronumButton_buttonTextColorEnable, button.buttonTextColorEnable)
        button.buttonTextColorDisable = a.getColor(R.styleable.PatronumButton_buttonTextColorDisable, button.buttonTextColorDisable)
        // Border widths and insets are read as whole pixels converted from the tag's units; for
        // example, 1.5dp at a density of 2 gives 3 px.
        button.buttonBorderWidthEnable = a.getDimensionPixelSize(R.styleable.PatronumButton_buttonBorderWidthEnable, button.buttonBorderWidthEnable)
        button.buttonBorderWidthDisable = a.getDimensionPixelSize(R.styleable.PatronumButton_buttonBorderWidthDisable, button.buttonBorderWidthDisable)
        button.backgroundTopInset = a.getDimensionPixelSize(R.styleable.PatronumButton_backgroundTopInset, button.backgroundTopInset)
        button.backgroundBottomInset = a.getDimensionPixelSize(R.styleable.PatronumButton_backgroundBottomInset, button.backgroundBottomInset)
        button.presentSpamming = a.getBoolean(R.styleable.PatronumButton_presentSpamming, button.presentSpamming)
    } finally {
        // The TypedArray must not be read after recycle. This line sits in finally so that it runs
        // even on failure.
        a.recycle()
    }
}
