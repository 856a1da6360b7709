/*
 * Holds a contract's unpaid status, with optional totals, unpaid bill details and dates, as a data
 * class that kotlinx.serialization can encode and decode.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContractUnpaidStateDTO(
    var contractRef: String,
    var contractId: String,
    var isUnpaid: Boolean,
    var totalAmount: Double? = null,
    var bills: List<UnpaidBillsDetailsDTO>? = null,
    var totalFeesAmount: Double? = null,
    var startingDate: String? = null,
    var litigationLetterExpectedDate: String? = null,
)
