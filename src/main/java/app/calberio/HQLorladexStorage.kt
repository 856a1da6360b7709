/*
 * Data-class implementation of LorladexStorage holding both nullable properties, each defaulting
 * to null.
 */
package app.calberio

import app.filter.ValueFilter

data class HQLorladexStorage(
    override var hasLorladex: Boolean? = null,
    override var lorladex: ValueFilter? = null
): LorladexStorage
