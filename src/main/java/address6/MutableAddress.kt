package address6

import app.storage2.Storage
import birthplace.City

interface MutableAddress : Storage {
    var zipCode: String?
    var country: City?
    var city: String?
}
