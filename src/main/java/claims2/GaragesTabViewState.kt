package claims2

import claim.dashboard.actor.ValteToDetailActorItemViewData as ActorItemViewData

/**
 * All fields have defaults, so GaragesTabViewState() serves as the initial state.
 */
data class GaragesTabViewState(
    val canViewGarages: Boolean = false,
    val oldClaimGarages: List<ActorItemViewData> = emptyList(),
)
