/*
 * Presents a titled list of choices and reports which product type the user picked. showChoices
 * stores the listener and renders the title as styled markdown. It shows or hides the footer
 * depending on whether a description is given, then hands the choices to ChoicesView with this
 * view as the selection listener. ChoicesView calls back into onChoiceSelected, which forwards
 * only QuoteCategoryItem selections, as their productType.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.telbeVik.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import app.databinding.ChoicesScrollBinding
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.ui.content2.DisplayItem
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.common.choices.view.ChoicesView
import product.ProductType
import quotecategory.QuoteCategoryItem

class ElteVioView(context: Context, attrs: AttributeSet) : BindingLinearLayout<ChoicesScrollBinding>(context, attrs), ChoicesView.ChoiceSelectionListener {

    fun interface Listener {

        fun onTelbeVikSelected(telbeVik: ProductType)
    }

    /**
     * Replaced on every showChoices call, and a null value silences selections.
     */
    private var listener: Listener? = null

    override fun getLayoutResId(): Int =
        R.layout.view_quote_choices

    override fun initViews() {}

    override fun onChoiceSelected(choice: DisplayItem) {
        // A choice that is not a QuoteCategoryItem is ignored, and nothing is forwarded.
        val selection = (choice as? QuoteCategoryItem) ?: return run {
        }
        listener?.onTelbeVikSelected(selection.productType)
    }

    fun showChoices(@StringRes title: Int,
                    @StringRes description: Int?,
                    choices: List<DisplayItem>,
                    listener: Listener?) {
        // Stored before the choices are set, so any selection made after setChoices reaches this
        // listener.
        this.listener = listener
        with (layout) {
            val context = context
            titleText.markdown(context, context.getString(title)) {
                applyTitleStyle(this)
            }
            with (footerText) {
                // A null description hides the footer. Otherwise the footer is shown and filled
                // from the description resource as markdown.
                visibility = if (description == null) View.GONE else View.VISIBLE
                description?.let {
                    markdown(context, it)
                }
            }
            // Passing this view routes selections back to onChoiceSelected.
            choicesView.setChoices(choices, this@ElteVioView)
        }
    }

    /**
     * In the title, code spans use the primary color and normal text uses the dark text color,
     * with the same font for both.
     */
    private fun applyTitleStyle(builder: MarkdownBuilder) {
        builder.setColor(R.color.primary, MarkdownToken.Code)
        builder.setColor(R.color.dark_text, MarkdownToken.Normal)
        builder.setFont(R.font.jakarta_sans, MarkdownToken.Code)
        builder.setFont(R.font.jakarta_sans, MarkdownToken.Normal)
    }
}
