package data.address

import android.content.Context
import app.address.form.AddressPrediction
import app.addressform2.AddressFormDataSource
import app.tree.TreeItem
import app.tree.TreeView
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Gets address predictions from [remoteDataSource] and proposes them to the user,
 * optionally together with the text typed by the user.
 */
internal class AddressCompletionRepository(
    private val authorizeAddressGivenByUser: Boolean = true,
    private val remoteDataSource: AddressFormDataSource,
    private val context: Context
) : AddressSearchFactory {

    override fun createSearchSession(
        onCompletion: (TreeItem<*>, SearchProperties) -> Unit,
        coroutineContextProvider: CoroutineContextProvider
    ): TreeView = AddressSearchSession(onCompletion, coroutineContextProvider)

    /**
     * Session including the results and the session id, looking up and coordinating with
     * [remoteDataSource].
     */
    private inner class AddressSearchSession(
        private val onCompletion: (TreeItem<*>, SearchProperties) -> Unit,
        private val coroutineContextProvider: CoroutineContextProvider
    ) : TreeView {

        private var inputLength = 0

        private var requestCount = 0

        /**
         * Current job (if any) to search for an address online without blocking the user.
         * Should be replaced everytime.
         */
        private var searchJob: CoroutineScope? = null

        /**
         * The session id is different for each instance of this class.
         */
        private val sessionId = UUID.randomUUID().toString()

        // The counters are read at click time, so they reflect the latest search, not the one that
        // produced the item.
        private var itemClickListener: ((TreeItem<*>) -> Unit)? = { listable ->
            onCompletion(listable, SearchProperties(inputLength, requestCount))
        }

        override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) {
            itemClickListener = listener
        }

        override fun getItemClickListener(): ((TreeItem<*>) -> Unit)? = itemClickListener

        /**
         * Scope that can be used to switch from network thread to the UI thread.
         */
        private val scope = CoroutineScope(coroutineContextProvider.main() + SupervisorJob())

        private var results: List<AddressPrediction> = emptyList()

        /**
         * Cancels any previously executing search and replaces the [searchJob].
         *
         * The [searchJob] uses [CoroutineContextProvider.io] to not block the Main thread.
         */
        private fun restartSearchJob(): CoroutineScope {
            searchJob?.cancel()
            return CoroutineScope(coroutineContextProvider.io() + SupervisorJob())
                .also { searchJob = it }
        }

        override fun selectItem(item: TreeItem<*>) {
            super.selectItem(item)
            // Cancels a lookup still in flight, so a late response does not replace the list after
            // a choice.
            searchJob?.cancel()
        }

        override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) {
            // Without a completion nothing is done, and inputLength keeps its old value.
            if (completion == null) {
                return
            }

            // Counts the raw text before trimming, e.g. "  rue " gives 6 while the query is "rue".
            inputLength = text.length

            val sanitizedPattern = text.trim()

            if (sanitizedPattern.isBlank()) {
                completion(Result.success(emptyList()))
                return
            }

            val freeTextModel = AddressPrediction.FreeTextPrediction(context, sanitizedPattern)
            // Answers at once with the previous predictions plus the free text, before the network
            // replies; completion is called again later.
            val newItems = results.toMutableList()
            if (authorizeAddressGivenByUser) {
                newItems.add(freeTextModel)
            }
            completion(Result.success(newItems))

            // A new keystroke cancels the previous lookup's scope, so an older request still in
            // flight is dropped.
            restartSearchJob().launch {
                val predictions: Result<List<AddressPrediction>> = remoteDataSource.searchLocation(
                    searchTerms = sanitizedPattern,
                    sessionToken = sessionId
                )
                // Incremented on the main thread after the call returns, whether it succeeded or
                // failed.
                scope.launch { requestCount++ }
                // Delivers the results on the main thread, within the current search job.
                launch(coroutineContextProvider.main()) {
                    val places = predictions.getOrNull()
                    if (places == null) {
                        // A failure clears the old predictions so the next keystroke does not show
                        // them again.
                        results = emptyList()
                        // No predictions can return only the freeTextModel
                        completion(
                            if (authorizeAddressGivenByUser) Result.success(listOf(freeTextModel))
                            else Result.success(emptyList())
                        )
                    } else {
                        // Kept so the next search can show these predictions right away.
                        results = places
                        completion(
                            Result.success(
                                if (
                                    places.none {
                                        // Is the prediction already exactly matching what the user typed?
                                        it.id == sanitizedPattern
                                    } &&
                                    // Does the specification allow adding any free text as a valid input?
                                    authorizeAddressGivenByUser
                                )
                                    places + freeTextModel // Add the free text to the results
                                else
                                    places // Return the predictions as is
                            )
                        )
                    }
                }
            }
        }
    }
}
