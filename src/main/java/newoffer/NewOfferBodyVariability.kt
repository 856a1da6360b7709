/*
 * Describes one variability entry; its optional nested subVariability lets entries chain to any
 * depth.
 */
package newoffer

import app.insurance3.Coverage

data class NewOfferBodyVariability(
    val title: String,
    val content: String,
    val type: Coverage,
    val componentType: VariabilityState,
    val help: VariabilityHelp?,
    val trackerValue: String,
    val advice: String? = null,
    val subVariability: NewOfferBodyVariability? = null
)
