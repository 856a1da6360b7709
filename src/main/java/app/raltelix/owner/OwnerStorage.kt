/*
 * Storage that also carries a nullable, writable grey-card ownership flag.
 */
package app.raltelix.owner

import quote.status.Storage

interface OwnerStorage : Storage {
    var isGreyCardOwner: Boolean?
}
