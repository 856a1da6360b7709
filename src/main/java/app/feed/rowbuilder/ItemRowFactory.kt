/*
 * Turns one QuoteExclusionType case into a one-row list, choosing the item class by subtype and
 * passing the case's value along. The Context is used only for Citation, whose value is read as a
 * string resource id, while CitationDynamical passes its value as the text itself.
 */
package app.feed.rowbuilder

import android.content.Context
import app.quote.exclusion2.QuoteExclusionDeclaration.QuoteExclusionType
import app.quote.exclusion.choice.QuoteExclusionChoiceComponentItem as QuoteExclusionChoiceItem
import quote.exclusion3.QuoteExclusionSliderItem
import app.quote.exclusion3.QuoteExclusionCitationComponentItem
import app.quote.productinfo.QuoteExclusionProductInfoItem
import brirevan.QuoteBrireVanComponentItem as BrireVanItem
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import quote.exclusion2.QuoteExclusionItem
import quote.exclusion.QuoteExclusionItem as QuoteExclusionPickersItem

object ItemRowFactory {

    fun buildRows(context: Context, type: QuoteExclusionType): List<ListItem<*>> {
        // This when is an expression with no else branch, so it must cover every subtype, and
        // adding a QuoteExclusionType case means adding a branch here.
        val item: ListItem<*> = when (type) {
            is QuoteExclusionType.ProductInfo -> QuoteExclusionProductInfoItem(type.value)
            is QuoteExclusionType.Date -> BrireVanItem(type.value)
            is QuoteExclusionType.Slider -> QuoteExclusionSliderItem(type.value)
            is QuoteExclusionType.Segmented -> QuoteExclusionItem(type.value)
            is QuoteExclusionType.Citation -> QuoteExclusionCitationComponentItem(context.getString(type.value))
            is QuoteExclusionType.CitationDynamical -> QuoteExclusionCitationComponentItem(type.value)
            is QuoteExclusionType.Choice -> QuoteExclusionChoiceItem(type.value)
            is QuoteExclusionType.Pickers -> QuoteExclusionPickersItem(type.values)
        }
        return listOf(item)
    }
}
