/*
 * In-memory OfferTypeHolder that keeps one nullable AdqType. setType overwrites it, and getType
 * returns the latest value, starting from the constructor's.
 */
package app.offers.type

import quote.adq.AdqType

internal class MutableOfferType(

    private var type: AdqType? = null
) : OfferTypeHolder {

    override fun getType(): AdqType? {
        return type
    }

    override fun setType(input: AdqType?) {
        type = input
    }
}
