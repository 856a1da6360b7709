/*
 * Shows a subscription's insured product as an icon beside a column that holds a title and then
 * the detail lines. The view tree is built once in init, and setInformation only fills it.
 * setInformation can be called again, because it clears the previous lines before it adds new
 * ones. Each AdditionalInformation becomes its own TextView, styled from its fields.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * The insured product of a subscription: its icon, a title and lines of details, each line with
 * its own font, colour, size and optional icon.
 */
class SubscriptionProductInformationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This is the input of setInformation: icon and title fill the fixed views, and each entry of
     * information gives one line.
     */
    data class Information(
        @DrawableRes val icon: Int,
        val title: String,
        val information: List<AdditionalInformation>,
    )

    /**
     * textColor is resolved when the line is bound, and textSize is read in sp. A null font keeps
     * the default typeface, and a null iconRes leaves the line without an icon.
     */
    data class AdditionalInformation(
        val text: String,
        @FontRes val font: Int? = null,
        @ColorRes val textColor: Int,
        val textSize: Float,
        @DrawableRes val iconRes: Int? = null,
    )

    /** One detail line of a subscription summary: its text and a tinted icon. */
    data class ProductInformationItem(
        val text: String,
        @DrawableRes val descriptionImage: Int,
        @ColorRes val descriptionImageTint: Int,
        val size: Float,
    )

    /** A subscription summary section: a title with its icon above the detail lines. */
    data class ProductInformationSection(
        val title: String,
        @DrawableRes val titleIcon: Int,
        val additionalInformation: List<ProductInformationItem>,
    )

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    /**
     * The lines sit in their own vertical layout, so setInformation can replace them without
     * touching the title.
     */
    private val linesLayout = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(linesLayout)
        })
    }

    fun setInformation(information: Information) {
        iconView.setImageResource(information.icon)
        titleView.text = information.title
        // Clearing the lines first keeps those of an earlier call from piling up under the new
        // ones.
        linesLayout.removeAllViews()
        information.information.forEach { line ->
            linesLayout.addView(TextView(context).apply {
                text = line.text
                setTextColor(ContextCompat.getColor(context, line.textColor))
                // The size is read in sp, so a value of 14f shows as 14 scaled pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, line.textSize)
                line.font?.let { font -> typeface = ResourcesCompat.getFont(context, font) }
                // The icon goes at the start of the text, at its intrinsic size.
                line.iconRes?.let { icon -> setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0) }
            })
        }
    }
}
