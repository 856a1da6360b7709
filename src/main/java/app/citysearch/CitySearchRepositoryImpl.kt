/*
 * Runs a city search and reports results to a callback, usually twice per query. The first report
 * is synchronous: the last fetched cities plus the typed text as a custom City. The second comes
 * after the remote source answers. Each search replaces the previous coroutine scope, cancelling
 * the earlier request. The cities field is written from coroutines and read by later calls, hence
 * it is volatile.
 */
package app.citysearch

import coroutines.CoroutineContextProvider
import app.tree.TreeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import subscription.city.City
import citysearch.CitySearchDataSource

class CitySearchRepositoryImpl(
    private val remoteDataSource: CitySearchDataSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : CitySearchRepository {

    /**
     * Holds the scope of the latest search so the next call to renewScope can cancel it.
     */
    private var searchJob: CoroutineScope? = null
    @Volatile
    private var cities: List<City> = emptyList()
    private var itemClickListener: ((TreeItem<*>) -> Unit)? = null

    override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
        itemClickListener = listener
    }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? = itemClickListener

    override fun selectItem(item: TreeItem<*>) {
        itemClickListener?.invoke(item)
    }

    override fun search(text: String, callback: ((Result<List<TreeItem<*>>>) -> Unit)?) {
        if (callback == null) {
            return
        }
        val sanitized = text.trim()
        // Whitespace-only input answers with an empty list and starts no request.
        if (sanitized.isBlank()) {
            callback(Result.success(emptyList()))
            return
        }
        // The trimmed text is always the last item; for example, " Lyon " gives the cached cities
        // followed by City("Lyon").
        val customCity = City(sanitized)
        callback(
            Result.success(
                cities + customCity
            )
        )
        renewScope().launch {
            val result = remoteDataSource.searchCity(sanitized)
            // Both outcomes are delivered from the io context, so this second callback does not
            // run on the caller's thread.
            launch(coroutineContextProvider.io) {
                if (result.exceptionOrNull() == null) {
                    val newCities = result.getOrThrow()
                    cities = newCities
                    callback(
                        Result.success(
                            newCities + customCity
                        )
                    )
                } else {
                    // A failure is never passed on; the cache is cleared and the caller still gets
                    // a success holding only the custom city.
                    cities = emptyList()
                    callback(
                        Result.success(
                            listOf(customCity)
                        )
                    )
                }
            }
        }
    }

    private fun renewScope(): CoroutineScope {
        searchJob?.cancel()
        // SupervisorJob stops one failing child from cancelling the other children of this scope.
        val newScope = CoroutineScope(coroutineContextProvider.computation + SupervisorJob())
        searchJob = newScope
        return newScope
    }
}
