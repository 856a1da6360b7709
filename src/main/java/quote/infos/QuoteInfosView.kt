/*
 * Renders an eligibility summary: an optional image, then a vertical list built from section data,
 * then a fixed footer text. setup drives everything. It sets the image, then clears the container
 * and rebuilds it, adding each section's title and then its rows. Because of this, calling setup
 * again replaces the content instead of appending to it.
 */
package quote.infos

import android.content.Context
import android.widget.LinearLayout
import app.databinding.LinearImageBinding
import app.eligibility.model.EligibilitySection
import app.eligibility.model.QTelreRixSectionData
import app.views.text.ContentView
import app.views.text.ImageTextView
import app.views.text.LinkTextView
import app.views.text.TitleView2
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class QuoteInfosView(context: Context) : BindingLinearLayout<LinearImageBinding>(context) {

    override fun getLayoutResId(): Int = R.layout.view_q_mobile_eligibility_testing

    /**
     * Nothing is prepared up front, because all content comes from setup.
     */
    override fun initViews() {
    }

    fun setup(datasource: QTelreRixSectionData) {
        setupQuoteTypeImage(datasource.image)
        setupInfosList(datasource)
    }

    private fun setupQuoteTypeImage(image: Int?) {
        // Passing null clears any earlier drawable, so a reused view does not keep a stale icon.
        if(image == null) layout.iconView.setImageDrawable(null)
        else layout.iconView.setImageResource(image)
    }

    private fun setupInfosList(datasource: QTelreRixSectionData) {
        // Clearing first makes setup repeatable. For example, two sections with 2 and 3 rows
        // always give 1+2+1+3+1 = 8 children, however many times setup runs.
        layout.infosContainer.removeAllViews()
        datasource.sections.forEach {
            setupTitle(it)
            setupRows(it)
        }
        addFooter()
    }

    private fun setupTitle(section: EligibilitySection) {
        val component = TitleView2(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
            // content.
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            setup(context.getString(section.titleRes))
        }
        layout.infosContainer.addView(component)
    }

    private fun setupRows(section: EligibilitySection) {
        section.rows.forEach { row ->
            val view = when(section) {
                // Cover rows use an ImageTextView with plain text. Every other section uses a
                // LinkTextView, which gets formatted content.
                EligibilitySection.Cover -> ImageTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                    setImageAndContent(row.image, context.getString(row.text))
                }
               else -> LinkTextView(context).apply {
                   layoutParams = LinearLayout.LayoutParams(-1, -2)
                   setImageAndFormattedContent(row.image, context.getString(row.text))
               }
            }
            layout.infosContainer.addView(view)
        }
    }

    /**
     * The footer is always added last, after every section.
     */
    private fun addFooter() {
        val view = ContentView(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            setup(context.getString(R.string.infos_text_mobile))
        }
        layout.infosContainer.addView(view)
    }
}
