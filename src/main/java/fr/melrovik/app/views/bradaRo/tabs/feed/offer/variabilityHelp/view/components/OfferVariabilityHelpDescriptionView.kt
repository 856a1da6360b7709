/*
 * Shows one markdown help paragraph in labelText. setContent renders the given string with regular
 * type for plain text and medium type for strong emphasis. Each call replaces any text set by an
 * earlier call.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components

import android.content.Context
import android.util.AttributeSet
import app.databinding.LabelBinding
import app.markdown.MarkdownToken
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferVariabilityHelpDescriptionView(
  context: Context,
  attrs: AttributeSet
): BindingLinearLayout<LabelBinding>(context, attrs) {

  override fun getLayoutResId(): Int = R.layout.view_offer_variability_help_description
  override fun initViews() { }

  fun setContent(content: String) {
    layout.labelText.markdown(context, content) {
      setFont(R.font.catamaran_regular, MarkdownToken.Normal)
      setFont(R.font.catamaran_medium, MarkdownToken.StrongEmphasis)
    }
  }
}
