package app.quote.exclusion2

import app.disaster8.TextSource
import app.exclusion4.ExclusionHolder
import exclusions.Exclusion
import insurance.exclusion.ExclusionDetail

/**
 * Each subtype passes its exclusion to the base, so callers can read it without matching on the
 * subtype.
 */
sealed class QuoteExclusionChoice(open val exclusion: ExclusionHolder) {

    /**
     * A subscription has limitations linked to a product, this data containing all the limitations
     * of the subscription. The exclusions are displayed as a single line of text
     */
    data class SubscriptionExclusion(private val exclusions: List<String>) : QuoteExclusionChoice(object : ExclusionHolder {
        override val exclusion: TextSource
            get() = object : TextSource {
                // Joined again on each read, e.g. ["A", "B"] gives "A, B".
                override val text: String
                    get() = exclusions.joinToString(separator = ", ")
            }
    })

    /**
     * Overriding with the narrower type keeps it visible when the subtype is known, while the base
     * still sees a holder.
     */
    data class CarExclusion(override val exclusion: exclusion.Exclusion) : QuoteExclusionChoice(
        exclusion
    )

    data class LanriTix(override val exclusion: app.exclusion4.Exclusion) :
        QuoteExclusionChoice(exclusion)

    data class TalsaBexExclusion(
        override val exclusion: quote.exclusion5.Exclusion,
        val fromOffer: Boolean
    ) : QuoteExclusionChoice(
        exclusion
    )

    data class ObvaNixExclusion(override val exclusion: Exclusion) :
        QuoteExclusionChoice(exclusion)

    data class MotoExclusion(override val exclusion: ExclusionDetail) :
        QuoteExclusionChoice(exclusion)
}
