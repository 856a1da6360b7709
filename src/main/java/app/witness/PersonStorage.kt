/*
 * Claim storage that also holds the list of witness persons.
 */
package app.witness

import claim2.ClaimStorage

interface PersonStorage : ClaimStorage {
    var persons: List<WitnessPerson>?
}
