/*
 * Title row for the help list that puts plain text, with no markdown, into the text view of the
 * offline documents header layout.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.components

import android.content.Context
import android.util.AttributeSet
import app.databinding.TitleBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferVariabilityHelpTitleView(
  context: Context,
  attrs: AttributeSet
): BindingLinearLayout<TitleBinding>(context, attrs) {

  override fun getLayoutResId(): Int = R.layout.view_offline_documents_header
  override fun initViews() { }

  fun setTitleText(title: String) {
    layout.textView.text = title
  }
}
