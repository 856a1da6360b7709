/*
 * Serializable payload naming a contract and flow version; data and metadata may be left out and
 * then default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClaimFlowCreateDto  (
    var contractId: String,
    var flowVersion: Int,
    var data: ClaimFlowDataDto? = null,
    var metadata: ClaimFlowMetadataDto? = null,
)
