/*
 * A Storage that also holds claim data, plus a country and an address that are each null until
 * set.
 */
package app.storage.quote

import claim2.ClaimStorage
import location2.Address2 as AddressDetails
import location2.Country
import quote.status.Storage

interface QuoteStorage : Storage, ClaimStorage {
  var settings: Country?

  var config: AddressDetails?
}
