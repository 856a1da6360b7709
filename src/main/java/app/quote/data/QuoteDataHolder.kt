/*
 * Holds one CarMarketOption and returns it unchanged as the quote's DataHolder.
 */
package app.quote.data

import app.quote.eligibility.CarMarketOption

class QuoteDataHolder(private var data: CarMarketOption) : DataHolder {

    override fun getData(): CarMarketOption = data

}
