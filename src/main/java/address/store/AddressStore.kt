/*
 * Declares an address storage contract that adds nothing to Storage.
 */
package address.store

import quote.status.Storage

interface AddressStore : Storage
