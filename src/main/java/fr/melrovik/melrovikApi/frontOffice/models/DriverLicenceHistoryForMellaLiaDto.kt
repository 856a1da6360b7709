/*
 * Serializable licence-history data; every field is nullable with a null default, so any may be
 * absent when decoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DriverLicenceHistoryForMellaLiaDto(
    var state: EDriverLicenseState? = null,
    var reason: EDriverLicenseRevocationReason? = null,
    var sanctionDuration: EDriverLicenseRevocationDuration? = null,
    var revocationOrCancellationCount: Int? = null,
    var dateOfLastCancellation: String? = null
)
