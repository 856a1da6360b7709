/*
 * Contract for requesting, resending and validating SMS signature codes for a contract id.
 */
package app.subscription.signature

import kotlin.Result

interface SignatureCodeDataSource {
    suspend fun resendSMSCode(contractId: String): Result<Unit>

    suspend fun validateSMSCode(contractId: String, code: String): Result<ValidationResult>

    suspend fun requestAcceptance(contractId: String, productType: String): Result<Unit>

    /**
     * Outcomes of a validation that the API answered.
     */
    enum class ValidationResult {
        BAD_CODE_SMS,
        VALID_CODE,
    }
}
