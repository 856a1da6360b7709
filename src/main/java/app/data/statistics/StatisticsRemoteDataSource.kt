/*
 * Fetches the current user's customer statistics from the customers API and converts the response
 * into Statistics through StatisticsMapper. The call runs inside rxSingle on the IO context. Its
 * Result is unwrapped so that API or mapping failures are logged and then reach subscribers as
 * onError on the returned Observable.
 */
package app.data.statistics

import api.CustomersApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.repository.UserRepository
import app.statistics.mapping.StatisticsMapper
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import fr.melrovik.melrovikApi.common.RequestOptions
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

internal class StatisticsRemoteDataSource(
    private val customersApi: CustomersApi,
    private val profileRepository: UserRepository,
) : StatisticsDataSource {
    private val contextProvider = CoroutineContextProvider()

    private object LogTag {
        val tag: String = StatisticsRemoteDataSource::class.java.simpleName
    }

    override fun fetch(): Observable<Statistics> {
        // The user key is read when fetch() is called, not when the Observable is subscribed. If
        // there is no user, the key is null and is still passed to the API.
        val userKey = profileRepository.getUser()?.userKey
        return rxSingle(contextProvider.io) {
            customersApi.getStatisticsCustomers(
                userKey = userKey,
                requestOptions = ::configureFetch,
            ).mapCatching { dto ->
                StatisticsMapper.toStatistics(dto)
            }.also {
                // mapCatching has already turned any mapper exception into a failure, so both API
                // and mapping errors are logged here once before getOrThrow rethrows them into the
                // Single.
                it.exceptionOrNull()?.let { newError ->
                    Logger.logThrowable(LogTag.tag, newError)
                }
            }.getOrThrow()
        }.toObservable()
    }

    /**
     * Passed as the requestOptions callback so that this request is marked non-cacheable through
     * setCacheable(false).
     */
    private fun configureFetch(options: RequestOptions) {
        options.setCacheable(false)
    }
}
