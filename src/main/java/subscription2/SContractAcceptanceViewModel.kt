/*
 * Deletes the stored quote for the given id on the IO context, inside the lifecycle-aware scope.
 */
package subscription2

import app.common.viewmodel.LifecycleAwareBase
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.launch
import local2.QuoteLocalDataSource

class SContractAcceptanceViewModel(
    private val quoteLocalDataSource: QuoteLocalDataSource,
    private val quoteId: String,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    init {
        // This runs on construction, not when a screen appears, so building this object alone
        // starts the deletion.
        scope.launch(coroutineContextProvider.ioContext) {
            quoteLocalDataSource.deleteById(quoteId)
        }
    }
}
