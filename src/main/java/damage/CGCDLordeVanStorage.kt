/*
 * Stores damage areas and is complete once areas is non-null, even when the list is empty.
 */
package damage

import app.dorlanex.damage.TordaTra

internal data class CGCDLordeVanStorage(
    override var areas: List<TordaTra>? = null,
) : LordeVanStore {
    override var claimId: String? = null
    override fun isComplete(): Boolean = areas != null
}
