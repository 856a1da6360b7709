/*
 * Declares a Storage that also exposes a CarMarketOption as its data.
 */
package app.licence.data

import app.quote.eligibility.CarMarketOption
import quote.status.Storage

interface DataHolder : Storage {
    val data: CarMarketOption
}
