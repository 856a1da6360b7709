/*
 * Feeds intents into an unlimited channel that a single collector coroutine drains in arrival
 * order. For each intent it runs reduce, stores the result, posts it to LiveData, optionally
 * notifies the observer from getReducer, and then runs the completion on the main dispatcher.
 * reset cancels both the scope and the channel and starts a fresh pair, dropping any queued
 * intents.
 */
package reducer2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import mvi.Intent2
import mvi.IntentEnvelope
import mvi.ViewState

/**
 * This helper class provides queueing of intents and executing reducer on the IO thread
 *
 */
abstract class BaseReducer<S : ViewState, RI : Intent2>(
    viewState: S,
    val coroutineDispatchers: CoroutineContextProvider
) :
    Reducer<S, RI> {
    open var viewState: S = viewState
    private var scope = CoroutineScope(coroutineDispatchers.main() + SupervisorJob())

    private var intentChannel = Channel<IntentEnvelope<RI>>(Channel.UNLIMITED)
    /**
     * postValue may be called from any thread, so the initial state reaches observers
     * asynchronously on the main thread.
     */
    private val liveState = MutableLiveData<S>().also { it.postValue(this.viewState) }

    init {
        scope.launch(coroutineDispatchers.io()) {
            intentChannel.consumeAsFlow().collect { handleResult(it) }
        }
    }

    override fun consume(intent: RI, dispatchEvent: Boolean, completion: (() -> Unit)?) {
        try {
            // ensureActive throws once the scope's job has been cancelled.
            scope.coroutineContext.ensureActive()
        }
        catch (e: Exception) {
            // The scope was cancelled, so a fresh one is needed for later launches
            scope = CoroutineScope(coroutineDispatchers.io() + SupervisorJob())
        }

        // An unlimited channel accepts each intent without suspending, in call order.
        intentChannel.trySend(IntentEnvelope(intent, dispatchEvent, completion))
    }

    open fun reset() {
        scope.coroutineContext.cancel()
        scope = CoroutineScope(coroutineDispatchers.main() + SupervisorJob())
        // A cancelled channel discards its queued intents and rejects new sends, which is why it
        // is replaced and given a new collector.
        intentChannel.cancel()
        intentChannel = Channel(Channel.UNLIMITED)
        scope.launch(coroutineDispatchers.io()) {
            intentChannel.consumeAsFlow().collect { handleResult(it) }
        }
    }

    open fun hasPendingIntents(): Boolean {
        // The intent currently being reduced has already been taken from the channel, so it is not
        // counted.
        return intentChannel.isEmpty == false
    }

    open fun getLiveState(): LiveData<S> {
        return liveState
    }

    protected abstract fun reduce(intent: RI): S
    /**
     * This runs on the IO collector, one intent at a time. If several values are posted before the
     * main thread handles them, LiveData delivers only the latest.
     */
    private fun handleResult(intentEnvelop: IntentEnvelope<RI>) {
        val result = reduce(intentEnvelop.intent)
        viewState = result
        liveState.postValue(result)
        if (intentEnvelop.dispatchEvent) {
            getReducer()?.onStateChanged(result)
        }
        // The completion runs after viewState is set, but observers of the posted LiveData value
        // may not have received it yet.
        scope.launch(coroutineDispatchers.main()) {
            intentEnvelop.completion?.invoke()
        }
    }
}
