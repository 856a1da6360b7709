package claims2

import claim.dashboard.actor.ValteToDetailActorItemViewData as ActorItemViewData
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity
import serviceavailability.isStatusIn

/**
 * All fields have defaults, so GaragesTabViewState() serves as the initial state.
 */
data class GaragesTabViewState(
    val canViewGarages: Boolean = false,
    val oldClaimGarages: List<ActorItemViewData> = emptyList(),
) {
    /**
     * The garages of past claims; they can be viewed when the garage service is available.
     */
    fun withActors(garageStateEntities: ServiceAvailabilityEntity?, actorItems: List<ActorItemViewData>) = copy(
        canViewGarages = garageStateEntities.isStatusIn(listOf(AvailabilityStatus.Available)),
        oldClaimGarages = actorItems,
    )
}
