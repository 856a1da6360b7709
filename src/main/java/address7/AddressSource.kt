/*
 * Storage that also exposes a readable and writable form address.
 */
package address7

import quote.status.Storage
import app.address.form.Address as Address2

interface AddressSource : Storage {
    var address: Address2?
}
