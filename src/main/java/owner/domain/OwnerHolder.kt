/*
 * Claim storage that holds a single, nullable owner record.
 */
package owner.domain

import claim2.ClaimStorage

interface OwnerHolder : ClaimStorage {
    var value: CDOwnerDomain?
}
