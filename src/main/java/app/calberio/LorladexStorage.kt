package app.calberio

import app.filter.ValueFilter
import quote.status.Storage

interface LorladexStorage : Storage {
    /**
     * Nothing here keeps this in step with hasLorladex; each is set independently.
     */
    var lorladex: ValueFilter?
    var hasLorladex: Boolean?
}
