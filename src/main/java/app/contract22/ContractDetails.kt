/*
 * Contract details: fixed identifiers and flags, with the phone number supplied as a flow.
 */
package app.contract22

import kotlinx.coroutines.flow.Flow as Flow2

interface ContractDetails {
    val contractId: String
    val isSmerra: Boolean
    val productType: String
    val isResendAvailable: Boolean

    val phone: Flow2<String>
}
