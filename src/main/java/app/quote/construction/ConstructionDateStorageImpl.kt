/*
 * Keeps the chosen filter in a mutable field that defaults to null.
 */
package app.quote.construction

import app.filter.ValueFilter

data class HQConstructionDateStorage(
    override var value: ValueFilter? = null
) : ConstructionDateStorage
