/*
 * Keeps the vehicle situation and claim id in memory and counts as complete once a situation is
 * set.
 */
package app.travel

class DefaultSituationStore(
	override var situation: VehicleSituation? = null,
) : SituationStore {
	override var claimId: String? = null
	override fun isComplete(): Boolean = situation != null
}
