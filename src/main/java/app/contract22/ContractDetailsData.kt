/*
 * Holds ContractDetails values passed to the constructor; it is not a data class, so equality is
 * by identity.
 */
package app.contract22

import kotlinx.coroutines.flow.Flow as Flow2

class ContractDetailsData(
    override val contractId: String,
    override val phone: Flow2<String>,
    override val productType: String,
    override val isSmerra: Boolean,
    override val isResendAvailable: Boolean,
) : ContractDetails
