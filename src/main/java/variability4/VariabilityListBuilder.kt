/*
 * Turns variability help entries into flat list rows, one group per entry, with all text resolved
 * from string resources.
 */
package variability4

import android.content.Context
import offer.help.OfferVariabilityHelpDescriptionItem
import offer.help.OfferVariabilityHelpLineItem
import offer.help.OfferVariabilityHelpTitleItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem

/**
 * Utility to build variability help list items.
 */
object VariabilityListBuilder {

  /**
   * Each help becomes title, description, then its lines; for example, helps with 3 and 0 lines
   * give 5 plus 2, so 7 items, and an empty input gives an empty list.
   */
  fun buildItems(context: Context, variabilities: List<app.insurance3.VariabilityHelp>):
      List<ListItem<*>> = variabilities.flatMap { variabilityHelp ->
    val title = context.getString(variabilityHelp.title)
    val list = ArrayList<ListItem<*>>()
    list.add(OfferVariabilityHelpTitleItem(title))
    val description = context.getString(variabilityHelp.description)
    list.add(OfferVariabilityHelpDescriptionItem(description))
    // Only the line at index 0 gets true, which marks the first line of each group.
    variabilityHelp.lines.forEachIndexed { index: Int, variabilityHelpLine: app.insurance3.VariabilityHelp.Line ->
      val lineItem = OfferVariabilityHelpLineItem(variabilityHelpLine.image,
          context.getString(variabilityHelpLine.text),
          index == 0)
      list.add(lineItem)
    }
    list
  }
}
