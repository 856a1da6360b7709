/*
 * Holds a driver's insurance-history answers as a kotlinx-serializable record; every field
 * defaults to null, so an unanswered question stays distinct from false or zero.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DriverTeltaVioForMellaLiaDto(
    var wasInsuranceRevoked: Boolean? = null,
    var cancellationReason: EInsurerCancellationReason? = null,
    var cancelledCompany: String? = null,
    var wasOutstandingBalanceSolved: Boolean? = null,
    var isVehicleCurrentlyInsured: Boolean? = null,
    var isInsuredAtLeastNineMonth: Boolean? = null,
    var nbOfMonthsSinceVehicleNotInsured: Int? = null,
    var nbOfInsurersDuringLastFiveYears: Int? = null,
    var nbOfMonthsDriverNotInsured: Int? = null,
)
