/*
 * Carries the stored answers sent for remote validation. Each field is null when its step was not
 * listed or nothing was stored.
 */
package app.syvario

import app.disaster3.SdqDisasterData
import sdq.relationship.RelationshipType
import java.util.Date

data class TalsaBexValidationContext(
    val birthDate: Date?,
    val relationship: RelationshipType?,
    val driverLicenseDate: Date?,
    val hasRequiredRenvoNix: Boolean?,
    val disasterData: SdqDisasterData?,
    val noClaimBonus: Double?,
    val firstName: String?,
    val lastName: String?,
    val isLegalHistoryValid: Boolean?,
)
