package reducer

import coroutines.CoroutineContextProvider
import mvi.Intent2
import mvi.IntentEnvelope
import mvi.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A base class that, given a stream of [IntentEnvelope], reduces the envelopes one by one
 * to a stream of [ViewState].
 */
abstract class Reducer<S : ViewState, in RI : Intent2>(
    initialViewState: S,
    val coroutineDispatchers: CoroutineContextProvider,
) : ReducerContract<S, RI> {

  /**
   * SupervisorJob keeps one failed child from cancelling the collector and the other launches.
   */
  private var scope = CoroutineScope(coroutineDispatchers.main + SupervisorJob())
  /**
   * Unlimited capacity means send never suspends, so consume never waits on reduce.
   */
  private var intents = Channel<IntentEnvelope<RI>>(Channel.UNLIMITED)
  private val stateFlow = MutableStateFlow(initialViewState)

  init {
    startCollector()
  }

  private fun startCollector() {
    scope.launch(coroutineDispatchers.io) {
      intents.receiveAsFlow().onEach {
        // State is published before the completion is posted, so the completion sees the new
        // value.
        stateFlow.value = reduce(it.intent)
        if (it.dispatchEvent) stateReader
        scope.launch(coroutineDispatchers.main) { it.completion?.invoke() }
      }.launchIn(scope)
    }
  }

  protected abstract fun reduce(intent: RI): S

  open val viewState: S get() = stateFlow.value

  open val state: StateFlow<S> get() = stateFlow

  override fun consume(intent: RI, dispatchEvent: Boolean, completion: (() -> Unit)?) {
    try {
      // Throws once the scope is cancelled; a fresh scope lets later launches still run.
      scope.coroutineContext.ensureActive()
    } catch (e: Exception) {
      scope = CoroutineScope(coroutineDispatchers.io + SupervisorJob())
    }
    // An unlimited channel accepts each intent without suspending, in call order.
    intents.trySend(IntentEnvelope(intent, dispatchEvent, completion))
  }

  open fun reset() {
    scope.coroutineContext.cancel()
    scope = CoroutineScope(coroutineDispatchers.main + SupervisorJob())
    // Queued intents not yet reduced are dropped; the last state is kept.
    intents.cancel()
    intents = Channel(Channel.UNLIMITED)
    startCollector()
  }
}
