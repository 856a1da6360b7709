package app.altavia

import app.filter.ValueFilter

interface LorladexPort {

    /**
     * Nullable, but setHasLorladex accepts only non-null, so this port cannot clear it.
     */
    val hasLorladex: Boolean?

    var lorladexSize: ValueFilter?

    fun setHasLorladex(hasLorladex: Boolean)
}
