/*
 * Implements ConsentDataSource over three API clients. Each call switches to the context from a
 * CoroutineContextProvider and logs any failure under TAG, then returns the Result to the caller.
 * Pending consents from the customer API are turned into domain objects, and items whose type has
 * no TransferTarget are dropped. A per-contract update maps the TransferTarget back to the API
 * enum. The presence check turns an HTTP 404 into success(false), so callers can tell "not set
 * yet" apart from a real failure.
 */
package consent.remote

import api.AuthentifiedCustomersApi
import api.ConsentsApi
import api.ContractConsentsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.text2.wrapNullAsUnit
import consent.ConsentRequireDomain
import consent.TransferTarget
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.frontOffice.models.ConsentInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateContractConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.EContractConsentType
import kotlinx.coroutines.withContext
import io.ktor.http.HttpStatusCode

class ConsentRemoteDataSource(
    private val consentsApi: ConsentsApi,
    private val authentifiedCustomersApi: AuthentifiedCustomersApi,
    private val contractConsentsApi: ContractConsentsApi
): ConsentDataSource {

    companion object {
        /**
         * Simple class name, used as the log tag for every message in this class.
         */
        val TAG = ConsentRemoteDataSource::class.java.simpleName
    }

    /**
     * Provides the coroutine context that all four overrides pass to withContext.
     */
    private val scope = CoroutineContextProvider()

    override suspend fun fetchContractsConsent(): Result<List<ConsentRequireDomain>> =
        withContext(scope.getContext()) {
            authentifiedCustomersApi.getPendingConsentsAuthentifiedCustomersV2().map { list ->
                list.mapNotNull {
                    // Unmapped types are skipped instead of failing the whole list; for example,
                    // three pending items with one unmapped type yield two domain objects.
                    val type = it.type.toTransferType() ?: return@mapNotNull null

                    ConsentRequireDomain(it.contractId, type)
                }
            }.also {
                // Logging is only a side effect: also hands back the same Result, so the failure
                // still reaches the caller.
                it.exceptionOrNull()?.let { e ->
                    Logger.logError(TAG, "Api: fetchContractsConsent error", e)
                }
            }
        }


    override suspend fun sendConsent(accept: Boolean): Result<Unit> {

        Logger.logVerbose(TAG, "Api: createConsent")
        return withContext(scope.getContext()) {
            // mapCatching replaces the API payload with Unit on success and passes a failure
            // through unchanged.
            consentsApi.createConsents(accept.buildCreateConsentDto()).mapCatching { Result.success(Unit).getOrThrow() }
                .also {
                    it.exceptionOrNull()?.let { e ->
                        Logger.logError(TAG, "Api: createConsent error", e)
                    }
                }
        }
    }

    override suspend fun updateContractConsent(
        contractId: String,
        type: TransferTarget
    ): Result<Unit> = withContext(scope.getContext()) {
        // hasAccepted is always true, so this call can only record adherence, never a refusal.
        val body = CreateContractConsentDto(
            type = type.toContractConsentType(),
            hasAccepted = true
        )
        contractConsentsApi.createContractConsentContractConsents(contractId, body)
            .wrapNullAsUnit()
            .also {
                it.exceptionOrNull()?.let { e ->
                    Logger.logError(TAG, "Api: updateContractConsent error", e)
                }
            }
    }

    override suspend fun isConsentSet(): Result<Boolean> {

        Logger.logVerbose(TAG, "Api: getConsent")
        return withContext(scope.getContext()) {
            // Only success or failure is examined; the returned consent payload is never read.
            val dataset = consentsApi.getOneConsents()

            val error = dataset.exceptionOrNull()

            // Any successful response counts as consent being set, whatever its content.
            if (error == null) {
                return@withContext Result.success(true)
            }

            // Logged even when the 404 case below turns into success(false).
            Logger.logError(TAG, "Api: getConsent error", error)

            // An HTTP error with this status means no consent is set yet
            if (
                (error as? AlohomoraException.Http)?.response?.status == HttpStatusCode.NotFound
            ) {
                Result.success(false)
            } else {
                // All other failures are passed on, including non-HTTP exceptions where the safe
                // cast yields null.
                Result.failure(error)
            }
        }
    }

    /**
     * Wraps the accept flag as the commercial consent only; for example, true builds
     * CreateConsentDto(commercial = ConsentInfoDto(true)).
     */
    private fun Boolean.buildCreateConsentDto() = CreateConsentDto(
            commercial = ConsentInfoDto(this)
        )

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun EContractConsentType.toTransferType() = when (this) {
        EContractConsentType.AxaAuto -> TransferTarget.TransferToAxaAuto
        EContractConsentType.AxaMrh -> TransferTarget.TransferToAxaMrh
        EContractConsentType.AllianzAuto -> TransferTarget.TransferToAllianzAuto
        EContractConsentType.AllianzMrh -> TransferTarget.TransferToAllianzMrh
        EContractConsentType.MilaMrh -> TransferTarget.TransferToMilaMrh
        EContractConsentType.MilaPno -> TransferTarget.TransferToMilaPno
        EContractConsentType.CmamAuto -> TransferTarget.TransferToCmamAuto
        EContractConsentType.CmamMrh -> TransferTarget.TransferToCmamMrh
        else -> null
    }

    /**
     * Has no else branch, so this when expression must cover every TransferTarget; a new value
     * needs a case here before it compiles.
     */
    private fun TransferTarget.toContractConsentType() = when (this) {
        TransferTarget.TransferToAxaAuto -> EContractConsentType.AxaAuto
        TransferTarget.TransferToAxaMrh -> EContractConsentType.AxaMrh
        TransferTarget.TransferToAllianzAuto -> EContractConsentType.AllianzAuto
        TransferTarget.TransferToAllianzMrh -> EContractConsentType.AllianzMrh
        TransferTarget.TransferToMilaMrh -> EContractConsentType.MilaMrh
        TransferTarget.TransferToMilaPno -> EContractConsentType.MilaPno
        TransferTarget.TransferToCmamAuto -> EContractConsentType.CmamAuto
        TransferTarget.TransferToCmamMrh -> EContractConsentType.CmamMrh
    }
}
