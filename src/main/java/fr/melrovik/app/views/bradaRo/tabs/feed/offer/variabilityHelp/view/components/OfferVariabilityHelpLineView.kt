/*
 * One help row: a markdown line set in regular and medium fonts, with an optional icon taken from
 * a drawable resource id.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components

import android.content.Context
import android.util.AttributeSet
import app.databinding.TextImageCardBinding
import app.markdown.MarkdownToken
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class OfferVariabilityHelpLineView(
  context: Context,
  attrs: AttributeSet
) : BindingConstraintLayout<TextImageCardBinding>(context, attrs) {

  override fun getLayoutResId(): Int = R.layout.view_offer_variability_help_line

  override fun initViews() {
  }

  fun bind(image: Int?, content: String) {
    layout.text.markdown(context, content) {
      setFont(R.font.catamaran_regular, MarkdownToken.Normal)
      setFont(R.font.catamaran_medium, MarkdownToken.StrongEmphasis)
    }
    // A null image clears the drawable, so an icon from an earlier bind does not stay on screen.
    if (image == null) {
      layout.icon.setImageDrawable(null)
    } else {
      layout.icon.setImageResource(image)
    }
  }
}
