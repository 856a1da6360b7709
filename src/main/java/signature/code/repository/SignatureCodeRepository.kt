package signature.code.repository

import kotlinx.coroutines.flow.Flow
import app.contract22.ContractDetails
import app.subscription.signature.SignatureCodeDataSource

/**
 * A repository that combines the locally stored contract data with the remote signature code source.
 *
 * @param local A local abstraction of the contract
 * @param remote Remote Data Source handling the signature code requests.
 */
class SignatureCodeRepository(
    private val local: ContractDetails,
    private val remote: SignatureCodeDataSource,
) {

    /**
     * Send validation code into the user's phone asynchronously.
     */
    suspend fun requestAcceptance(): Result<Unit> {
        // Reads contractId and productType from local on each call and returns the remote Result
        // unchanged.
        return remote.requestAcceptance(local.contractId, local.productType)
    }

    /**
     * Send the SMS code back to validate it.
     *
     * @return A [Result] object representing the outcome of the operation.
     */
    suspend fun validateSMSCode(code: String): Result<SignatureCodeDataSource.ValidationResult> {
        // Only contractId travels with the code; the ValidationResult comes straight from remote.
        return remote.validateSMSCode(local.contractId, code)
    }

    /**
     * Resends a new validation code to the user device.
     *
     * @return A [Result] object representing the outcome of the operation.
     */
    suspend fun resendSMSCode(): Result<Unit> {
        // Resending needs only contractId; this method does not check isResendAllowed itself.
        return remote.resendSMSCode(local.contractId)
    }

    /**
     * A flow consisting of the phone's number that will receive the signature code.
     */
    fun getCodeFlow(): Flow<String> = local.phone

    /**
     * Denotes whether the user is able to resend their SMS code again.
     */
    val isResendAllowed: Boolean
        get() = local.isResendAvailable
}
