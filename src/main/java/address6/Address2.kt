/*
 * A mutable address; a given country code becomes a City through City.valueOf, and a null code
 * leaves country null.
 */
package address6

import birthplace.City

class Address2(countryCode: String? = null, city: String? = null, zipCode: String? = null) : MutableAddress {
    override var city: String? = city

    override var zipCode: String? = zipCode

    override var country: City? = countryCode?.let { City.valueOf(it) }
}
