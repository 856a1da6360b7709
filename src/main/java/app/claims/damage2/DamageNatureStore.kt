/*
 * Adds a mutable, nullable DamageNature choice to ClaimStorage for a storage.
 */
package app.claims.damage2

import claim2.ClaimStorage

interface DamageNatureStore : ClaimStorage{
    var nature: DamageNature?
}
