/*
 * A Storage that can also read and write one nullable AdqType.
 */
package app.offers.type

import quote.adq.AdqType
import quote.status.Storage

interface OfferTypeHolder : Storage {

    fun getType(): AdqType?
    fun setType(input: AdqType?)
}
