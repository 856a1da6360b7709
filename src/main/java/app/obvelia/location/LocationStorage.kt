/*
 * Storage that holds the chosen address as a mutable, nullable value.
 */
package app.obvelia.location

import app.address.form.Address as Address2
import quote.status.Storage

interface LocationStorage : Storage {
  var value: Address2?
}
