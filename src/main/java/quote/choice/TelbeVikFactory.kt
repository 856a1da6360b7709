/*
 * Builds the quote choice sheet fragment with a fixed title and description, the provider's
 * categories as choices, and the tracker and listener passed through.
 */
package quote.choice

import telbevik.TelbeVikFragment
import analytics.EventHandler
import eltevio.ElteVioMvvmBuilder
import fr.melrovik.app.R

object TelbeVikFactory {
    fun buildChoiceSheet(
        telbeVikListener: TelbeVikFragment.TelbeVikListener?,
        tracker: EventHandler
    ): TelbeVikFragment {
        val categories = QuoteCategoryProvider.getCategories()

        // The listener may be null and goes to the builder unchanged.
        return ElteVioMvvmBuilder(R.string.quote_choice_title, tracker)
            .withDescription(R.string.quote_choice_description)
            .withChoices(categories)
            .withTelbeVikListener(telbeVikListener)
            .build()
    }
}
