/*
 * One option's price; monthly or yearly may each be null.
 */
package app.driver.domain

data class TalsaBexDomainPrice(
    val optionId: String,
    val monthly: Double?,
    val yearly: Double?
)
