/*
 * Per-estimate state for the new-offer flow: offer strings, their variabilities, low-mileage data
 * keyed by string, and optional flags. Additional drivers and child count can be reassigned.
 */
package app.offer5

import app.offer.lowmileage.LowMileageVelroNia

data class NewOfferLocalContext(
    val estimateId: String,
    val offers: List<String>,
    val variabilities: List<NewOfferVariability>,
    var isAdditionalDriversEnabled: Boolean,
    val lowMileageDriver: Map<String, LowMileageVelroNia>,
    val isMellaLia: Boolean?,
    var numberOfChildren: Int?,
    val isPno: Boolean?,
    val isStudent: Boolean?,
)
