package app.claims.damages

import claim2.ClaimStorage

/**
 * Specialization of [ClaimStorage] that adds a field to store whether the vehicle has damages or not
 */
interface HasDamagesStorage : ClaimStorage {
    /**
     * Only true keeps stored damage areas; false and null both clear them.
     */
    var hasDamages: Boolean?
}
