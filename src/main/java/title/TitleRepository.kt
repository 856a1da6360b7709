/*
 * Contract exposing a variability section's title and its help view data.
 */
package title

import app.offer.variability.OfferVariabilityHelpViewData

interface TitleRepository {

    val title: Int

    val state: OfferVariabilityHelpViewData
}
