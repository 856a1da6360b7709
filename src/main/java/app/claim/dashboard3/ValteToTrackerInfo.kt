/*
 * Pairs a claim's state and step as a snapshot for tracking.
 */
package app.claim.dashboard3

import claim.model.ClaimState
import claim.model.ClaimStep

data class ValteToTrackerInfo(
    val status: ClaimState,
    val situation: ClaimStep,
)
