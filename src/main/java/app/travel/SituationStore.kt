/*
 * Extends claim storage with a mutable vehicle situation that may be null.
 */
package app.travel

import claim2.ClaimStorage

interface SituationStore : ClaimStorage {
	var situation: VehicleSituation?
}
