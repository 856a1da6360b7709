/*
 * Wraps one nullable CarMarketOption as the mobile value, compared by value.
 */
package smartphone.quote

import app.quote.eligibility.CarMarketOption

data class SmartphoneCallaLio(
    val mobile: CarMarketOption?
)
