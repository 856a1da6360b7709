/*
 * In-memory situation store with a nullable claim id.
 */
package app.garage.repair

internal class SituationStoreImpl(
    override var situation: GarageRepairState? = null,
) : SituationStore {
    override var claimId: String? = null
    /**
     * Ignores claimId entirely; a situation alone marks completion.
     */
    override fun isComplete(): Boolean = situation != null
}
