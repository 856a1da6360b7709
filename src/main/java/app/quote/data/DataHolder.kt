/*
 * Exposes a stored car market option through the shared Storage contract.
 */
package app.quote.data

import app.quote.eligibility.CarMarketOption
import quote.status.Storage

interface DataHolder : Storage {

    fun getData(): CarMarketOption

}
