/*
 * Renders help view data as an icon, three texts taken from string resource ids, and a list of
 * variability items. initViews must run before bindViewData, because it creates the adapter that
 * submitVariabilities fills. Each bind replaces the whole list.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view.body

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageTextsRecyclerBinding
import app.insurance3.VariabilityHelp
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import app.markdown.MarkdownToken
import app.markdown2.markdown
import app.offer.variability.OfferVariabilityHelpViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import variability4.VariabilityListBuilder

class OfferVariabilityHelpBodyView(
  context: Context,
  attrs: AttributeSet
) : BindingConstraintLayout<ImageTextsRecyclerBinding>(context, attrs) {

  override fun getLayoutResId(): Int = R.layout.view_offer_variability_help_body

  private lateinit var adapter: ItemAdapter<ListItem<*>>

  override fun initViews() {
    adapter = ItemAdapter(null)
    layout.recyclerView.layoutManager = LinearLayoutManager(context)
    layout.recyclerView.adapter = adapter
    // Turned off so the list takes no part in nested scrolling and scrolls along with its parent.
    layout.recyclerView.isNestedScrollingEnabled = false
  }

  fun bindViewData(viewData: OfferVariabilityHelpViewData) {
    layout.iconImage.setImageResource(viewData.image)
    // subtitle, description and cgu are string resource ids resolved here; subtitle goes to
    // priceText and cgu goes to titleText.
    layout.priceText.text = context.getString(viewData.subtitle)
    layout.subtitleText.markdown(context, context.getString(viewData.description)) {
      // Both tokens use the regular font, so bold markdown keeps the normal typeface here.
      setFont(R.font.catamaran_regular, MarkdownToken.Normal)
      setFont(R.font.catamaran_regular, MarkdownToken.StrongEmphasis)
    }
    layout.titleText.text = context.getString(viewData.cgu)
    submitVariabilities(viewData.variabilities)
  }

  private fun submitVariabilities(variabilities: List<VariabilityHelp>) {
    adapter.updateDataSet(VariabilityListBuilder.buildItems(context, variabilities))
  }
}
