/*
 * Turns each kind of quote exclusion choice into a QuoteExclusionContext by picking a dedicated
 * mapper for that variant. Every mapper gets the navigation title and context given to the
 * factory.
 */
package velvenex

import android.content.Context
import app.quote.exclusion.EmptyExclusionCardBuilder
import app.quote.exclusion.ExclusionCardMapper
import app.quote.exclusion.ExclusionItemMapper
import app.quote.exclusion.ExclusionMapper
import app.quote.exclusion.QuoteExclusionMapper
import app.quote.exclusion.QuoteExclusionMessageMapper
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.exclusion2.QuoteExclusionContext

class QuoteVelveNexFactory(
    private val navigationTitle: Int,
    private val context: Context
) {

    /**
     * Creates a new mapper instance on every call and keeps nothing between calls.
     */
    fun mapExclusion(quoteExclusion: QuoteExclusionChoice): QuoteExclusionContext {
        // This when has no else branch, so a new variant of the choice type needs its own branch
        // here before the code compiles.
        return when (quoteExclusion) {
            is QuoteExclusionChoice.LanriTix -> {
                ExclusionItemMapper(navigationTitle, context).toItem(quoteExclusion.exclusion)
            }
            is QuoteExclusionChoice.CarExclusion -> {
                QuoteExclusionMessageMapper(navigationTitle, context).toItem(quoteExclusion.exclusion)
            }
            is QuoteExclusionChoice.MotoExclusion -> {
                ExclusionMapper(navigationTitle, context).create(quoteExclusion.exclusion)
            }
            is QuoteExclusionChoice.TalsaBexExclusion -> {
                // Only this mapper also takes the choice's fromOffer flag.
                ExclusionCardMapper(navigationTitle, context, quoteExclusion.fromOffer)
                    .createCard(quoteExclusion.exclusion)
            }
            is QuoteExclusionChoice.ObvaNixExclusion -> {
                QuoteExclusionMapper(navigationTitle, context).toItem(quoteExclusion.exclusion)
            }
            is QuoteExclusionChoice.SubscriptionExclusion -> {
                // Reads nothing from the choice and builds a fixed empty card.
                EmptyExclusionCardBuilder(navigationTitle, context).getCard()
            }
        }

    }

}
