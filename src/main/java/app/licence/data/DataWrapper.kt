/*
 * Implements DataHolder by carrying the CarMarketOption given at construction.
 */
package app.licence.data

import app.quote.eligibility.CarMarketOption

class DataWrapper(override val data: CarMarketOption) : DataHolder
