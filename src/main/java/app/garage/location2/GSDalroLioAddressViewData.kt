/*
 * Form state for an address entry: address, zip code and city each hold their own field state,
 * defaulting to empty instances.
 */
package app.garage.location2

import app.domain.TextAlertState
import app.domain.TextBadgeState
import app.domain.TextErrorState

public data class GSDalroLioAddressViewData(
    val address: TextAlertState = TextAlertState(),
    val zipCode: TextErrorState = TextErrorState(),
    val city: TextBadgeState = TextBadgeState(),
)
