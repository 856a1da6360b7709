package contract6

import api.AccompaniedDriversApi
import api.TelroTraApi
import app.driver.dao.TalsaBexEntity
import app.logging.Logger
import coroutines.CoroutineContextProvider
import driver.training.storage.ObvaNixEntity
import fr.melrovik.melrovikApi.frontOffice.models.ObvaNixDto
import fr.melrovik.melrovikApi.frontOffice.models.TalsaBexDto
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mapper.ObvaNixMapper
import mapper.TalsaBexMapper

class DriversListRemoteDataSource(
    private val telroTraApi: TelroTraApi,
    private val accompaniedDriversApi: AccompaniedDriversApi,
    private val talsaBexEntityMapper: TalsaBexMapper = TalsaBexMapper,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : ContractSource {

    /**
     * Holds the most recently started driver-list request, so a later call with useCache set can
     * await the same request instead of issuing a new one.
     */
    private var cachedDrivers: Deferred<Result<List<TalsaBexDto>>>? = null

    override suspend fun fetchContracts(
        contractId: String,
    ): Result<List<TalsaBexEntity>> {
        // Passing useCache as false means each call starts a fresh request, which then replaces
        // cachedDrivers.
        return fetchOrGetCacheInternal(contractId = contractId, useCache = false)
            .map { talsaBexDtoList ->
                talsaBexDtoList.mapNotNull {
                    // mapNotNull drops every DTO for which the mapper returns null, so the entity
                    // list can be shorter than the DTO list.
                    talsaBexEntityMapper.toDriver(contractId = contractId, talsaBex = it)
                }
            }
    }

    override suspend fun fetchContractSummaries(
        contractId: String,
    ): Result<List<ObvaNixEntity>> = withContext(coroutineDispatchers.io()) {
        return@withContext fetchAccompaniedDriversRecursively(contractId = contractId)
            .mapCatching { list ->
                list.map { ObvaNixMapper.toObvaNixFromDto(contractId, it) }
            }
    }

    /**
     * Fetching additional car driver list.
     * The cached request is reused only when [useCache] is set and its result is not a failure.
     */
    private suspend fun fetchOrGetCacheInternal(
        contractId: String,
        useCache: Boolean,
    ): Result<List<TalsaBexDto>> = withContext(coroutineDispatchers.io()) {
        val cached = cachedDrivers
        // Awaiting the cached request decides reuse: a stored failure always leads to a new async
        // request, while a success is handed back as is.
        val deferred = if (cached != null && useCache && !cached.await().isFailure) {
            cached
        } else {
            async { fetchTelroTraInternal(contractId = contractId) }
                .also { cachedDrivers = it }
        }
        // withContext returns the Deferred itself, and the trailing await outside collects its
        // Result.
        deferred
    }.await()

    private suspend fun fetchAccompaniedDriversPage(
        contractId: String,
        page: Int,
    ): Result<List<ObvaNixDto>> = withContext(coroutineDispatchers.io()) {
        Logger.logVerbose(TAG, "fetchAccompaniedDrivers request page: $page")
        accompaniedDriversApi.getAccompaniedDriversByContract(
            id = contractId,
            page = page,
            size = API_PAGE_SIZE,
        ).also {
            it.exceptionOrNull()?.let { error -> Logger.logThrowable(TAG, error) }
        }
    }

    private suspend fun fetchAccompaniedDriversRecursively(
        contractId: String,
        page: Int = 1,
    ): Result<List<ObvaNixDto>> = withContext(coroutineDispatchers.io()) {
        val responses = mutableListOf<ObvaNixDto>()
        var currentPage = page
        // Keeps requesting pages until one comes back smaller than a full page
        do {
            val result = fetchAccompaniedDriversPage(
                contractId = contractId,
                page = currentPage,
            )

            val error = result.exceptionOrNull()
            if (error != null) {
                // A failure on any page discards the pages already collected and returns only that
                // error.
                return@withContext Result.failure(error)
            }

            val tmpResponses = result.getOrNull().orEmpty()
            responses.addAll(tmpResponses)
            currentPage++
        } while (tmpResponses.count() >= API_PAGE_SIZE)
        Result.success(responses)
    }

    private suspend fun fetchTelroTraInternal(
        contractId: String,
    ): Result<List<TalsaBexDto>> {
        Logger.logVerbose(
            TAG,
            "Api: getAdditionalCarDriverList",
        )
        return telroTraApi.getTelroTraByContract(id = contractId)
            .also {
                // Failures are logged and still returned unchanged, so callers see the same
                // Result.
                it.exceptionOrNull()?.let { error -> Logger.logThrowable(TAG, error) }
            }
    }

    companion object {
        /**
         * Serves both as the requested page size and as the threshold for deciding that a further
         * page may exist.
         */
        private const val API_PAGE_SIZE = 10

        val TAG = DriversListRemoteDataSource::class.java.simpleName
    }
}
