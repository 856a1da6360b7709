package address7

import app.storage2.Storage
import app.address.form.Address2

/**
 * Storage that also holds the billing address entered in the address form.
 */
internal interface AddressSource : Storage {
    var address: Address2?
}
