/*
 * Exposes a variability section's title and view data by delegating to its contract. `state` calls
 * `buildSection` again on every access.
 */
package title

import app.offer.variability.OfferVariabilityHelpViewData
import app.variability.section.VariabilitySectionContract

class TitleRepositoryImpl(
    private val localSource: VariabilitySectionContract,
) : TitleRepository {

    override val state: OfferVariabilityHelpViewData
        get() = localSource.buildSection()

    override val title: Int
        get() = localSource.title
}
