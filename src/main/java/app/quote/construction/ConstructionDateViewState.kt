/*
 * Holds the immutable screen state: the offered choices plus the loading and error flags.
 */
package app.quote.construction

import app.filter.ValueFilter

data class HQConstructionDateViewState(
    val choices: List<ValueFilter>,
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false
)
