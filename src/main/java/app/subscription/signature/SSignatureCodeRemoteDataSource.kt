/*
 * Puts the SMS contract-signing calls of ContractsSignatureApi behind SignatureCodeDataSource.
 * Each call runs inside withContext on the context returned by
 * coroutineContextProvider.ioContext(). Each method logs a verbose line with the contract id
 * before it calls the API. The resend and acceptance requests log any failure and then pass the
 * result through wrapNullAsUnit. Validation instead turns the API outcome into a ValidationResult
 * and leaves only unexpected errors as failures.
 */
package app.subscription.signature

import api.ContractsSignatureApi
import kotlin.Result
import app.text2.wrapNullAsUnit
import coroutines.CoroutineContextProvider
import app.logging.Logger
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.frontOffice.models.ValidateContractSignatureDto
import kotlinx.coroutines.withContext

class SSignatureCodeRemoteDataSource(
    private val contractsSignatureApi: ContractsSignatureApi,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),

    ) : SignatureCodeDataSource {
    companion object {
        /**
         * TAG is the simple class name, and every log call in this class uses it.
         */
        val TAG: String = SSignatureCodeRemoteDataSource::class.java.simpleName
    }

    override suspend fun resendSMSCode(contractId: String): Result<Unit> {
        Logger.logVerbose(TAG, "resendSMSCode: ContractId = $contractId")
        return withContext(coroutineContextProvider.ioContext()) {
            contractsSignatureApi.requestSignatureAgain(contractId)
                .onFailure { Logger.logThrowable(TAG, it) }
                .wrapNullAsUnit()
        }
    }

    override suspend fun validateSMSCode(
        contractId: String,
        code: String
    ): Result<SignatureCodeDataSource.ValidationResult> {
        Logger.logVerbose(
            TAG,
            "validateSMSCode: ContractId = $contractId"
        )

        return withContext(coroutineContextProvider.ioContext())
        {
            // Only the exception matters here, because any successful payload is dropped, so a
            // null error means the code was accepted.
            val error = contractsSignatureApi.validateSignature(
                contractId,
                ValidateContractSignatureDto(code)
            ).exceptionOrNull()

            // For example, an HTTP error whose details message is exactly "INCORRECT_CODE" becomes
            // success(BAD_CODE_SMS), while the same HTTP error with another message or null
            // details falls through to failure.
            when {
                error == null -> Result.success(
                    SignatureCodeDataSource.ValidationResult.VALID_CODE
                )

                // A rejected code is reported as a result rather than as a failure
                error is AlohomoraException.Http &&
                        error.error?.details?.message == "INCORRECT_CODE" ->
                    Result.success(
                        SignatureCodeDataSource.ValidationResult
                            .BAD_CODE_SMS
                    )

                else -> Result.failure(error)
            }
        }
    }

    /**
     * productType only appears in the log line, and the API request is sent with contractId alone.
     */
    override suspend fun requestAcceptance(contractId: String, productType: String): Result<Unit> {
        Logger.logVerbose(
            TAG,
            "signContract: ContractId = $contractId, productType = $productType"
        )
        return withContext(coroutineContextProvider.ioContext()) {
            contractsSignatureApi.requestSignature(contractId)
                .onFailure { Logger.logThrowable(TAG, it) }
                .wrapNullAsUnit()
        }
    }
}
