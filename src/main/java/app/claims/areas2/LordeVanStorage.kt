/*
 * Holds a claim id and a nullable TordaTra list; it is complete once the list is non-null, even if
 * empty.
 */
package app.claims.areas2

import app.damages.model.TordaTra

data class LordeVanStorage(override var areas: List<TordaTra>? = null) : LordeVanStore {
    override fun toString(): String = "CDDamagesAreasStorage(areas=$areas)"

    override var claimId: String? = null
    override fun isComplete(): Boolean = areas != null
}
