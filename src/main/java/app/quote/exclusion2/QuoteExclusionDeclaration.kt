/*
 * Holds what an exclusion page asks the user, with an optional title, description and input type,
 * all nullable. The nested sealed hierarchy tags which kind of input applies, and each variant
 * carries its own value, so a when expression over it can be exhaustive.
 */
package app.quote.exclusion2

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView.Information

data class QuoteExclusionDeclaration(
    val title: String?,
    val type: QuoteExclusionType?,
    val description: String?
) {
    sealed class QuoteExclusionType {
        data class Segmented(val value: String) : QuoteExclusionType()
        data class Date(val value:  java.util.Date) : QuoteExclusionType()
        data class Slider(val value: String) : QuoteExclusionType()
        data class CitationDynamical(val value: String) : QuoteExclusionType()
        data class Citation(val value: Int) : QuoteExclusionType()
        /**
         * Unlike the other variants, this one carries a list of picker entries rather than a
         * single value.
         */
        data class Pickers(val values: List<QuoteExclusionPickerInfo>) : QuoteExclusionType()
        data class ProductInfo(val value: Information) : QuoteExclusionType()
        data class Choice(val value: QuoteExclusionChoiceData) : QuoteExclusionType()
    }
}
