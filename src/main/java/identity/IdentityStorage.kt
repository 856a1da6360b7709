/*
 * Storage contract that adds mutable first and last name properties.
 */
package identity

import quote.status.Storage

interface IdentityStorage : Storage {

    var firstName: String

    var lastName: String
}
