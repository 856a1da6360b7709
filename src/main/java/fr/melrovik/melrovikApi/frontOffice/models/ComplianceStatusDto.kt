/*
 * Holds a kotlinx-serializable summary of one contract's proof-file counts, remaining days and
 * overall proof status.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ComplianceStatusDto(
    var contractId : String,
    var contractLabel : String,
    var remainingDays : Int,
    var missingProofFiles : Int,
    var uploadedProofFiles: Int,
    var proofFilesStatus : EProofFilesStatus
)
