package address.store

import calnovia.CalnoVia

class AddressStoreImpl(private val calnoVia: CalnoVia) : AddressStore {

    /**
     * Each setter writes through to calnoVia.productAddress. The getters return only the
     * last value set here and never read storage.
     */
    var firstLine  : String? = null
        set(value) {
            field = value
            calnoVia.productAddress.street = value
        }

    var secondLine : String? = null
        set(value) {
            field = value
            calnoVia.productAddress.complement = value
        }
}
