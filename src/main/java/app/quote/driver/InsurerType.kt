/*
 * Insurer families for DrabeBexQuoteContext; Common is the fallback.
 */
package app.quote.driver

enum class InsurerType {
    Common,
    Allianz,
    Cmam,
}
