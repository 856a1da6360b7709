/*
 * Holds a required status with an optional amount and date for compensation.
 */
package app.claim.entity

import claim.model.RequestStatus

data class ClaimCompensation(
    val value: Double? = null,
    val status: RequestStatus,
    val date: String? = null
)
