package app.subscription.search

import android.content.Context
import app.insurer.InsurerSearchItem
import app.insurer2.InsurerDataSource
import app.tree.TreeItem
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fr.melrovik.app.R

/**
 * The implementation of [SearchRepository] where the search will be done amongst a list of
 * "insurers"
 */
class InsurerInformationSearchRepository(
    private val remoteSource: InsurerDataSource,
    private val appContext: Context,
    private val contextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : SearchRepository {

    /**
     * Holds only the most recent remote search, so a new query can cancel it.
     */
    private var searchJob: Job? = null
    private var itemCallback: ((TreeItem<*>) -> Unit)? = null
    private val coroutineScope = CoroutineScope(contextProvider.getScopeContext())

    private var searchableItems: List<String> = emptyList()

    override fun selectItem(item: TreeItem<*>) {
        getItemClickListener()?.invoke(item)
    }

    override fun search(text: String, callback: ((kotlin.Result<List<TreeItem<*>>>) -> Unit)?) {
        // Without a callback nothing could be delivered, so neither the cache nor the remote
        // source is queried.
        if (callback == null) return
        val research = text.trim()
        // Blank or whitespace-only input answers an empty list and never reaches the remote
        // source.
        if (research.isBlank()) {
            callback(Result.success(emptyList()))
            return
        }

        // Answer first with the cached insurers, then refresh them from the remote source
        filterItems(searchableItems, research, callback)

        // Cancels the earlier remote search so an older query does not replace the cache after a
        // newer one.
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            val result = remoteSource.searchInsurers(research)
            withContext(contextProvider.getWorkContext()) {
                if (result.isFailure) {
                    // Reset the cache when the request failed
                    searchableItems = emptyList()
                } else {
                    searchableItems = result.getOrThrow()
                }
                // A non-blank search calls the callback twice: once from the old cache, once after
                // the refresh.
                filterItems(searchableItems, research, callback)
            }
        }
    }

    override fun setItemClickListener(function: ((TreeItem<*>) -> Unit)?) {
        itemCallback = function
    }

    override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? = itemCallback

    private fun filterItems(
        searchResults: List<String>,
        research: String,
        callback: (Result<List<TreeItem<*>>>) -> Unit,
    ) {
        val toSearch = research.trim().lowercase()

        val results = searchResults.map { InsurerSearchItem(searchLabel = it, name = it) }
        val resultNames = searchResults.map { it.lowercase() }

        if (toSearch.isNotEmpty()) {
            // If any name contains the query, ignoring case, every item is returned, not only the
            // matching ones.
            if (resultNames.any { it.contains(toSearch) }) {
                callback(Result.success(results))
                return
            }
            // Otherwise an extra entry is appended whose search label is the typed text. For example,
            // cache ["Axa"] with query "xyz" gives [Axa, the label built from "xyz"].
            val selectTheInsurerOptionValue =
                appContext.getString(R.string.InformationsSouscripteurSelecteXL, research)
            callback(Result.success(
                results + InsurerSearchItem(
                    searchLabel = research,
                    name = selectTheInsurerOptionValue
                )
            ))
        } else {
            callback(Result.success(emptyList()))
        }
    }
}
