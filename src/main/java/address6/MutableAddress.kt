/*
 * A Storage contract for an address with a nullable, mutable zip code, country and city.
 */
package address6

import quote.status.Storage
import birthplace.City

interface MutableAddress : Storage {
    var zipCode: String?
    var country: City?
    var city: String?
}
