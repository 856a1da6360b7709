/*
 * Writes StripeError records through the dao of a VolatileDatabaseHolder, fetching the dao afresh
 * on each call.
 */
package stripe.error

import fr.melrovik.database.stripe.stripeError.entity.StripeError
import solrilia.VolatileDatabaseHolder

class StripeErrorVolatileStore(
    private val volatileDatabase: VolatileDatabaseHolder
) {
    fun clear() {
        volatileDatabase.dao().clear()
    }

    fun insertErrors(errors: List<StripeError>) {
        volatileDatabase.dao().insertErrors(errors)
    }
}
